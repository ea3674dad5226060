package org.DrariVik;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7F020000;
    }
    public static final class layout {
        public static final int main=0x7F030000;
    }
    public static final class raw {
        public static final int fire_burn_alternative_melody=0x7F040000;
        public static final int fire_burn_no_rhythm_mix=0x7F040001;
        public static final int forestfire=0x7F040002;
        public static final int geesesound=0x7F040003;
        public static final int mayday=0x7F040004;
        public static final int prop_damage=0x7F040005;
        public static final int propsound2=0x7F040006;
        public static final int radio1=0x7F040007;
        public static final int radio2=0x7F040008;
        public static final int waterdoor=0x7F040009;
        public static final int waterdrop=0x7F04000A;
        public static final int waterfull=0x7F04000B;
        public static final int waterwake=0x7F04000C;
    }
    public static final class string {
        public static final int app_name=0x7F050001;
        public static final int hello=0x7F050000;
        public static final int startapp_appid=0x7F050003;
        public static final int startapp_devid=0x7F050002;
    }
}
