package com.brameza.bluetoothreadersdk;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int childs=2131230832;
        public static final int groups=2131230851;
    }
    public static final class id {
        private id() {}

        public static final int elvBtDevice=2131296680;
        public static final int elvBtnCancel=2131296681;
        public static final int elvBtnDiscovery=2131296682;
        public static final int textGroup=2131298144;
        public static final int textView1=2131298148;
        public static final int tvChildMac=2131298209;
        public static final int tvChildName=2131298210;
    }
    public static final class layout {
        private layout() {}

        public static final int show_bt_devices=2131493351;
    }
    public static final class string {
        private string() {}

        public static final int app_name=2131755054;
    }
    public static final class style {
        private style() {}

        public static final int AppBaseTheme=2131820552;
        public static final int AppTheme=2131820553;
    }
}
