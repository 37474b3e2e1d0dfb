/*
 * Pairs a green's numeric id with its name and has no methods.
 */
package jp.co.fennevo.reserve.score.entity.api;

public class ReservedGreen {
    public int greenId;
    public String greenName;
}
