package com.rentafen.yzrj.vivo;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 0x7f02000a;
    }
    public static final class string {
        public static final int app_name = 0x7f070000;
    }
    public static final class style {
        public static final int AppTheme = 0x7f080000;
    }
    public static final class xml {
        public static final int bd_file_paths = 0x7f050000;
        public static final int gdt_file_path = 0x7f050001;
    }
}
