package com.b.w.mobile.ui.core.ui_call_traffic;

public final class R {

	public static final class drawable {
		public static final int drawableResource01 = 0x7f07018e;
		public static final int drawableResource02 = 0x7f0701a2;
		public static final int drawableResource03 = 0x7f0701a3;
		public static final int drawableResource04 = 0x7f0701a9;
		public static final int drawableResource05 = 0x7f0701b1;
		public static final int drawableResource06 = 0x7f0701eb;
		public static final int drawableResource07 = 0x7f0701ee;
		public static final int drawableResource08 = 0x7f07020f;
		public static final int drawableResource09 = 0x7f070210;
		public static final int drawableResource10 = 0x7f070245;
		public static final int drawableResource11 = 0x7f07024e;
		public static final int drawableResource12 = 0x7f070268;
		public static final int drawableResource13 = 0x7f0702c2;
		public static final int drawableResource14 = 0x7f0702df;
		public static final int drawableResource15 = 0x7f0702f2;
		public static final int drawableResource16 = 0x7f0702f3;
		public static final int drawableResource17 = 0x7f070321;
		public static final int drawableResource18 = 0x7f070322;
		public static final int drawableResource19 = 0x7f070330;
		public static final int drawableResource20 = 0x7f070345;
		public static final int drawableResource21 = 0x7f070346;
		public static final int drawableResource22 = 0x7f0703bc;
		public static final int drawableResource23 = 0x7f0703bd;
		public static final int drawableResource24 = 0x7f0703be;
		public static final int drawableResource25 = 0x7f0703f7;
		public static final int drawableResource26 = 0x7f070420;
		public static final int drawableResource27 = 0x7f070431;
		public static final int drawableResource28 = 0x7f070432;
		public static final int drawableResource29 = 0x7f070433;
	}

	public static final class id {
		public static final int idResource01 = 0x7f0801d0;
		public static final int idResource02 = 0x7f0801d5;
		public static final int idResource03 = 0x7f080214;
		public static final int idResource04 = 0x7f08028a;
		public static final int idResource05 = 0x7f08028b;
		public static final int idResource06 = 0x7f08028c;
		public static final int idResource07 = 0x7f08028d;
		public static final int idResource08 = 0x7f08028e;
		public static final int idResource09 = 0x7f080307;
		public static final int idResource10 = 0x7f080311;
		public static final int idResource11 = 0x7f08032c;
		public static final int idResource12 = 0x7f080336;
		public static final int idResource13 = 0x7f080342;
		public static final int idResource14 = 0x7f080344;
		public static final int idResource15 = 0x7f080389;
		public static final int idResource16 = 0x7f08038a;
		public static final int idResource17 = 0x7f08038b;
		public static final int idResource18 = 0x7f0803e6;
		public static final int idResource19 = 0x7f080679;
		public static final int idResource20 = 0x7f08067a;
		public static final int idResource21 = 0x7f08067b;
		public static final int idResource22 = 0x7f08067c;
		public static final int idResource23 = 0x7f08067e;
		public static final int idResource24 = 0x7f08067f;
		public static final int idResource25 = 0x7f080681;
		public static final int idResource26 = 0x7f080683;
		public static final int idResource27 = 0x7f080684;
		public static final int idResource28 = 0x7f080685;
		public static final int idResource29 = 0x7f080689;
		public static final int idResource30 = 0x7f08068b;
		public static final int idResource31 = 0x7f08068c;
		public static final int idResource32 = 0x7f080836;
		public static final int idResource33 = 0x7f08083a;
		public static final int idResource34 = 0x7f08084c;
		public static final int idResource35 = 0x7f080854;
		public static final int idResource36 = 0x7f080871;
		public static final int idResource37 = 0x7f080872;
		public static final int idResource38 = 0x7f08088d;
		public static final int idResource39 = 0x7f080892;
		public static final int idResource40 = 0x7f08089a;
		public static final int idResource41 = 0x7f0808a1;
		public static final int idResource42 = 0x7f0808ad;
		public static final int idResource43 = 0x7f080915;
		public static final int idResource44 = 0x7f080916;
		public static final int idResource45 = 0x7f080917;
		public static final int idResource46 = 0x7f080918;
		public static final int idResource47 = 0x7f080919;
		public static final int idResource48 = 0x7f08091a;
		public static final int idResource49 = 0x7f08091b;
		public static final int idResource50 = 0x7f08091d;
		public static final int idResource51 = 0x7f08091e;
		public static final int idResource52 = 0x7f080a4d;
		public static final int idResource53 = 0x7f080a55;
		public static final int idResource54 = 0x7f080a56;
		public static final int idResource55 = 0x7f080ace;
		public static final int idResource56 = 0x7f080ae9;
	}

	public static final class layout {
		public static final int layoutResource01 = 0x7f0b0023;
		public static final int layoutResource02 = 0x7f0b002c;
		public static final int layoutResource03 = 0x7f0b002d;
		public static final int layoutResource04 = 0x7f0b0035;
		public static final int layoutResource05 = 0x7f0b0106;
		public static final int layoutResource06 = 0x7f0b010d;
	}

	public static final class string {
		public static final int stringResource01 = 0x7f0f00d1;
	}

	public static final class style {
		public static final int styleResource01 = 0x7f10027b;
	}

	public static final class color {
		public static final int colorResource01 = 0x7f05030f;
	}
}
