package com.b.w.mobile.ui.gchat;

public final class R {
    public static final class color {
        public static final int gchatColor1 = 2131034193;
    }

    public static final class layout {
        public static final int gchatLayout1 = 2131427379;
        public static final int gchatLayout2 = 2131427622;
        public static final int gchatLayout3 = 2131427648;
        public static final int gchatLayout4 = 2131427649;
    }

    public static final class id {
        public static final int gchatId1 = 2131231506;
        public static final int gchatId2 = 2131231507;
        public static final int gchatId3 = 2131231508;
        public static final int gchatId4 = 2131231509;
        public static final int gchatId5 = 2131231539;
        public static final int gchatId6 = 2131231540;
        public static final int gchatId7 = 2131232405;
        public static final int gchatId8 = 2131232613;
        public static final int gchatId9 = 2131232620;
        public static final int gchatId10 = 2131232859;
        public static final int gchatId11 = 2131232860;
        public static final int gchatId12 = 2131232861;
        public static final int gchatId13 = 2131232910;
        public static final int gchatId14 = 2131232911;
        public static final int gchatId15 = 2131232912;
        public static final int gchatId16 = 2131233447;
    }

    public static final class string {
        public static final int gchatString1 = 2131689711;
        public static final int gchatString2 = 2131689734;
        public static final int gchatString3 = 2131689735;
    }

    public static final class drawable {
        public static final int gchatDrawable1 = 2131165556;
        public static final int gchatDrawable2 = 2131165557;
        public static final int gchatDrawable3 = 2131165558;
        public static final int gchatDrawable4 = 2131165935;
        public static final int gchatDrawable5 = 2131165936;
        public static final int gchatDrawable6 = 2131165978;
        public static final int gchatDrawable7 = 2131166187;
        public static final int gchatDrawable8 = 2131166188;
        public static final int gchatDrawable9 = 2131166189;
        // The red packet's two images (closed, opened), which the first commit's R lacked; their ids are the app's.
        public static final int C483nCnnnn8 = com.app.mobile.ui.core.R.drawable.gchat_packet_closed;
        public static final int C5374Cooooo = com.app.mobile.ui.core.R.drawable.gchat_packet_opened;
    }
}
