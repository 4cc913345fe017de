/*
 * Holds the id of one integer resource, resolved at runtime through Android Resources.
 */
package com.example.flowbanklibdemo;

public final class R$integer {
        public static final  int default_ev_password_length = 2131427328;
}
