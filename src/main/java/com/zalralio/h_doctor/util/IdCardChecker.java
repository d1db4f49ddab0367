package com.zalralio.h_doctor.util;

import java.util.regex.Pattern;

/**
 * Checks a mainland ID card number: 18 characters (six-digit area code, birth date, three-digit
 * sequence, check character) whose last character matches the ISO 7064 MOD 11-2 checksum.
 * isCorrect returns 0 for a valid number, 1 for a wrong format, 2 for a wrong check character.
 */
public class IdCardChecker {
    private static final Pattern FORMAT = Pattern.compile(
            "[1-9]\\d{5}(18|19|[23]\\d)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private String idCardNum;

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public int isCorrect() {
        if (idCardNum == null || !FORMAT.matcher(idCardNum).matches()) {
            return 1;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCardNum.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCardNum.charAt(17)) == CHECK_CHARS[sum % 11] ? 0 : 2;
    }
}
