/*
 * Empty marker interface implemented by the course model classes as a shared type.
 */
package com.galtavel.golftech.core

interface GolfModel
