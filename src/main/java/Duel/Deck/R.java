package Duel.Deck;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int bar=0x7f020001;
        public static final int blue=0x7f020002;
        public static final int blue_press=0x7f020003;
        public static final int btn_blue=0x7f020004;
        public static final int btn_gold=0x7f020005;
        public static final int btn_gray=0x7f020006;
        public static final int btn_green=0x7f020007;
        public static final int btn_red=0x7f020008;
        public static final int defaulttitle=0x7f020009;
        public static final int gold=0x7f02000a;
        public static final int gold_press=0x7f02000b;
        public static final int gray=0x7f02000c;
        public static final int gray_press=0x7f02000d;
        public static final int green=0x7f02000e;
        public static final int green_press=0x7f02000f;
        public static final int icon=0x7f020010;
        public static final int red=0x7f020011;
        public static final int red_press=0x7f020012;
    }
    public static final class id {
        public static final int Calc0=0x7f070021;
        public static final int Calc00=0x7f070022;
        public static final int Calc000=0x7f070023;
        public static final int Calc1=0x7f070015;
        public static final int Calc2=0x7f070016;
        public static final int Calc3=0x7f070017;
        public static final int Calc4=0x7f070019;
        public static final int Calc5=0x7f07001a;
        public static final int Calc6=0x7f07001b;
        public static final int Calc7=0x7f07001d;
        public static final int Calc8=0x7f07001e;
        public static final int Calc9=0x7f07001f;
        public static final int Cancel=0x7f070012;
        public static final int CurrentScore=0x7f07000e;
        public static final int Dice=0x7f070006;
        public static final int LeftLife=0x7f070009;
        public static final int LeftLifeIm=0x7f070002;
        public static final int LeftMinus=0x7f07000d;
        public static final int LeftPlus=0x7f070011;
        public static final int MainLayout=0x7f070000;
        public static final int NameLeft=0x7f070005;
        public static final int NameRight=0x7f070007;
        public static final int Reset=0x7f07000a;
        public static final int RightLife=0x7f07000b;
        public static final int RightLifeIm=0x7f070003;
        public static final int RightMinus=0x7f07000f;
        public static final int RightPlus=0x7f070013;
        public static final int adView=0x7f070024;
        public static final int imageView1=0x7f070025;
        public static final int linearLayout1=0x7f070014;
        public static final int linearLayout2=0x7f070018;
        public static final int linearLayout3=0x7f07001c;
        public static final int linearLayout4=0x7f070001;
        public static final int linearLayout5=0x7f070004;
        public static final int linearLayout6=0x7f070008;
        public static final int linearLayout7=0x7f07000c;
        public static final int linearLayout8=0x7f070010;
        public static final int linearLayout9=0x7f070020;
    }
    public static final class layout {
        public static final int home=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class raw {
        public static final int blast=0x7f040000;
        public static final int click=0x7f040001;
        public static final int impact=0x7f040002;
        public static final int place=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int Button_blue=0x7f060000;
        public static final int Button_gold=0x7f060002;
        public static final int Button_gray=0x7f060004;
        public static final int Button_green=0x7f060001;
        public static final int Button_red=0x7f060003;
    }
}
