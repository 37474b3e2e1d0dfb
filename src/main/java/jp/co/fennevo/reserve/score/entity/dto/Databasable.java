package jp.co.fennevo.reserve.score.entity.dto;

import java.io.Serializable;

/**
 * DatabaseManager / Executor で読み書きするテーブルDTOの目印。
 * 実装クラスは public static TABLE_NAME, TABLE_COLS と列名と同じ public フィールドを持つ。
 */
public interface Databasable extends Serializable {
}
