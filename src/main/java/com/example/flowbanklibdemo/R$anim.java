/*
 * Holds integer handles for the animation resources named here, such as flow_dialog_enter and the
 * pribetro_ transitions. Each constant is only a key, resolved at runtime through the Android
 * resource system.
 */
package com.example.flowbanklibdemo;

public final class R$anim {
        public static final  int flow_dialog_enter = 2130968577;
        public static final  int flow_dialog_exit = 2130968578;
        public static final  int pribetro_anim_left_in = 2130968579;
        public static final  int pribetro_anim_left_out = 2130968580;
        public static final  int pribetro_anim_right_in = 2130968581;
        public static final  int pribetro_anim_right_out = 2130968582;
        public static final  int pribetro_dialog_anim_dismiss = 2130968583;

        public static final  int pribetro_dialog_anim_show = 2130968584;
}
