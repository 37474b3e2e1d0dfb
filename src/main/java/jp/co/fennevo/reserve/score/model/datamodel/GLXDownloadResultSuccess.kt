/*
 * Single stateless instance that marks a finished download and carries no payload.
 */
package jp.co.fennevo.reserve.score.model.datamodel

data object GLXDownloadResultSuccess : GLXDownloadResult()
