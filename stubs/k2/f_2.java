// Stands in for Play Billing's QueryProductDetailsParams with its builder (a_2), product (b_2)
// and product builder (b_2.a_2).
package k2;

import com.google.android.gms.internal.play_billing.g_2;

public final class f_2 {
    public final g_2 a;

    public f_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public g_2 a;
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        /**
         * This copies the fields with no checks, whereas Play Billing's product builder throws
         * when the product id or type is missing.
         */
        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
