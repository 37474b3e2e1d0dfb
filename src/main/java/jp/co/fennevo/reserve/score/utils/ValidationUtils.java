package jp.co.fennevo.reserve.score.utils;

import android.widget.EditText;

/**
 * 本クラスは、バリデーションに関する
 * ユーティリティを出力します.
 *
 */
public class ValidationUtils {

    /**
     * This method is used to standardize member name before register
     */
    public static String standardizedMemberName(String inputMemberName) {
        // Validate member name
        if (inputMemberName == null) {
            // Null input and blank input both give null. Any other input is returned trimmed.
            return null;
        }
        inputMemberName = inputMemberName.trim();
        if ("".equals(inputMemberName)) {
            return null;
        }
        return inputMemberName;
    }

    /**
     * This method is used to check illegal character
     */
    public static boolean validateText(String inputText) {
        // Validate text
        if (inputText == null) {
            // Null is accepted; only non-null text is checked for &, < and >.
            return true;
        }
        if (inputText.contains("&")) {
            return false;
        }
        if (inputText.contains("<")) {
            return false;
        }
        if (inputText.contains(">")) {
            return false;
        }
        return true;
    }

    /**
     * This method is used to check illegal character for member register & update
     */
    public static boolean validateMemberText(String inputText) {
        // Validate text
        if (inputText == null) {
            return true;
        }
        if (inputText.contains("&")) {
            return false;
        }
        if (inputText.contains("<")) {
            return false;
        }
        if (inputText.contains(">")) {
            return false;
        }
        // Member text also rejects commas, on top of the characters rejected by validateText.
        if (inputText.contains(",")) {
            return false;
        }
        return true;
    }

    /**
     * Both bounds are inclusive. A null inputStr throws NullPointerException.
     */
    public Boolean checkStringLength(String inputStr, int min, int max) {
        int count = this.getTextByteSize(inputStr);
        if (count >= min && count <= max) {
            return true;
        }
        return false;
    }

    /**
     * This method is used to check EditText characters
     *
     * @return 0=OK, 1=empty, 2=length out of range
     */
    public int checkValidateEditText(EditText editText, int min, int max) {
        // if edittext null
        if (editText == null) {
            return 1;
        }
        // The text is trimmed first, so whitespace-only input returns 1.
        String text = editText.getText().toString().trim();
        return checkValidateTextSize(text, min, max);
    }

    /**
     * Checks that the text is not empty and its length is within min..max
     *
     * @return 0=OK, 1=empty, 2=length out of range
     */
    public int checkValidateTextSize(String inputText, int min, int max) {

        // Empty text returns 1 even when min is 0.
        if (inputText == null || inputText.equalsIgnoreCase("")) {
            return 1;
        }
        int count = this.getTextByteSize(inputText);
        if (count >= min && count <= max) {
        } else {
            return 2;
        }
        return 0;
    }

    /**
     * Returns the character count of the text
     */
    private int getTextByteSize(String inputText) {
        // Counts UTF-16 characters, not bytes. A surrogate pair counts as 2.
        return inputText.length();
    }
}
