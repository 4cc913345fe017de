/*
 * Declares integer ids of custom view attributes. R$styleable repeats these exact values in
 * arrays: border_width and border_color feed CircleImageView, and borderWidth through
 * passwordRadius feed PasswordInputView.
 */
package com.example.flowbanklibdemo;

public final class R$attr {
        public static final  int border_width = 2130771968;
        public static final  int border_color = 2130771969;


        public static final  int borderWidth = 2130771970;
        public static final  int borderColor = 2130771971;

        public static final  int borderRadius = 2130771972;
        public static final  int passwordLength = 2130771973;
        public static final  int passwordWidth = 2130771974;

        public static final  int passwordColor = 2130771975;
        public static final  int passwordRadius = 2130771976;
}
