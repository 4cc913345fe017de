/*
 * Pairs attribute-id arrays with index constants for reading custom view attributes from a
 * TypedArray. CircleImageView holds R$attr.border_width and border_color in that order, so index 1
 * (CircleImageView_border_color) yields 2130771969, the border_color id.
 */
package com.example.flowbanklibdemo;

public final class R$styleable {
    public static final int[] CircleImageView = new int[]{2130771968, 2130771969};
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    /**
     * This array lists R$attr borderWidth through passwordRadius in order. For example,
     * PasswordInputView_passwordLength = 3 selects 2130771973, which is R$attr.passwordLength.
     */
    public static final int[] PasswordInputView = new int[]{2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976};
    public static final int PasswordInputView_borderColor = 1;
    public static final int PasswordInputView_borderRadius = 2;
    public static final int PasswordInputView_borderWidth = 0;
    public static final int PasswordInputView_passwordColor = 5;
    public static final int PasswordInputView_passwordLength = 3;
    public static final int PasswordInputView_passwordRadius = 6;
    public static final int PasswordInputView_passwordWidth = 4;

}
