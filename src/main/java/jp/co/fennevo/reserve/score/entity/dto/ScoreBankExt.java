package jp.co.fennevo.reserve.score.entity.dto;

/**
 * スコア送信時の端末情報(IPアドレス、ユーザーエージェント、端末種別)。
 */
public class ScoreBankExt extends AbstractScoreBankExt {
}
