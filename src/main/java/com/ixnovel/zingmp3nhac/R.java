package com.ixnovel.zingmp3nhac;

public final class R {
    private R() {}
    public static final class anim {
        public static final int enter = 2130771996;

        public static final int exit = 2130771999;

        public static final int pop_enter = 2130772025;

        public static final int pop_exit = 2130772026;

        public static final int slide_down = 2130772027;

        public static final int slide_up = 2130772030;

        private anim() {
        }
    }
    public static final class array {
        public static final int abouticon = 2130903040;

        public static final int aboutsub = 2130903041;

        public static final int abouttitle = 2130903042;

        private array() {
        }
    }
    public static final class color {
        public static final int abu1 = 2131099673;

        public static final int abu2 = 2131099674;

        public static final int abu3 = 2131099675;

        public static final int abu4 = 2131099676;

        public static final int abu5 = 2131099677;

        public static final int abu510 = 2131099678;

        public static final int abu6 = 2131099679;

        public static final int accent = 2131099680;

        public static final int bgdialog = 2131099713;

        public static final int bgiklan = 2131099714;

        public static final int black = 2131099715;

        public static final int black25 = 2131099716;

        public static final int black40 = 2131099717;

        public static final int blurcolor = 2131099720;

        public static final int bluroverlay = 2131099721;

        public static final int buttoncolour = 2131099735;

        public static final int colorOverlay = 2131099742;

        public static final int fulltransparent = 2131099806;

        public static final int grey = 2131099809;

        public static final int hijau = 2131099812;

        public static final int hitam1 = 2131099813;

        public static final int hitam10 = 2131099814;

        public static final int hitam2 = 2131099815;

        public static final int hitam3 = 2131099816;

        public static final int hitam40 = 2131099817;

        public static final int linecolor = 2131099822;

        public static final int main = 2131100141;

        public static final int merah = 2131100264;

        public static final int orange = 2131100321;

        public static final int overlay = 2131100322;

        public static final int purple_200 = 2131100331;

        public static final int purple_500 = 2131100332;

        public static final int purple_700 = 2131100333;

        public static final int putih = 2131100335;

        public static final int putih60 = 2131100336;

        public static final int state_bnve = 2131100346;

        public static final int teal_200 = 2131100356;

        public static final int teal_700 = 2131100357;

        public static final int trans10 = 2131100370;

        public static final int white = 2131100373;

        public static final int yellow = 2131100374;

        private color() {
        }
    }
    public static final class drawable {
        public static final int animation_search_notfound = 2131230870;

        public static final int back = 2131230954;

        public static final int back2 = 2131230955;

        public static final int bg_genre = 2131230957;

        public static final int bg_genre_grey = 2131230958;

        public static final int bgmain = 2131230960;

        public static final int bgminiplayer = 2131230961;

        public static final int bgsongactive = 2131230962;

        public static final int bgsongslist = 2131230963;

        public static final int download = 2131231002;

        public static final int fav = 2131231006;

        public static final int favicon = 2131231007;

        public static final int frame_11 = 2131231012;

        public static final int home = 2131231018;

        public static final int home1 = 2131231019;

        public static final int ic_launcher_background = 2131231024;

        public static final int ic_launcher_foreground = 2131231025;

        public static final int ic_notif_next = 2131231033;

        public static final int ic_notif_pause = 2131231034;

        public static final int ic_notif_play = 2131231035;

        public static final int ic_notif_prev = 2131231036;

        public static final int icon_close = 2131231038;

        public static final int icon_disclaimner = 2131231039;

        public static final int icon_discover = 2131231040;

        public static final int icon_next = 2131231041;

        public static final int icon_next2 = 2131231042;

        public static final int icon_playlist = 2131231043;

        public static final int icon_prev2 = 2131231044;

        public static final int icon_privacy = 2131231045;

        public static final int icon_rate = 2131231046;

        public static final int icon_repeat = 2131231047;

        public static final int icon_repeat2 = 2131231048;

        public static final int icon_search = 2131231049;

        public static final int icon_search1 = 2131231050;

        public static final int icon_search2 = 2131231051;

        public static final int icon_search3 = 2131231052;

        public static final int icon_search4 = 2131231053;

        public static final int icon_seeall = 2131231054;

        public static final int icon_settings = 2131231055;

        public static final int icon_share1 = 2131231056;

        public static final int icon_version = 2131231057;

        public static final int menu = 2131231079;

        public static final int navbar = 2131231090;

        public static final int next = 2131231092;

        public static final int next1 = 2131231093;

        public static final int pause = 2131231106;

        public static final int pausebig = 2131231107;

        public static final int play = 2131231108;

        public static final int playbig = 2131231110;

        public static final int playhitam = 2131231111;

        public static final int prev = 2131231112;

        public static final int radientbg = 2131231113;

        public static final int search = 2131231115;

        public static final int search_icon = 2131231116;

        public static final int searchbar = 2131231117;

        public static final int setting = 2131231118;

        public static final int shadow_player = 2131231119;

        public static final int splash = 2131231120;

        public static final int thumbnail_default = 2131231125;

        private drawable() {
        }
    }
    public static final class font {
        public static final int bold = 2131296256;

        public static final int medium = 2131296257;

        public static final int regular = 2131296258;

        public static final int semibold = 2131296260;

        private font() {
        }
    }
    public static final class id {
        public static final int artist = 2131361956;

        public static final int back = 2131361963;

        public static final int banner = 2131361966;

        public static final int bg = 2131361976;

        public static final int blurView = 2131361978;

        public static final int cancel = 2131361993;

        public static final int constraintLayout = 2131362026;

        public static final int constraintLayout13 = 2131362027;

        public static final int constraintLayout2 = 2131362028;

        public static final int cover = 2131362040;

        public static final int coverblur = 2131362041;

        public static final int currentdura = 2131362043;

        public static final int download = 2131362074;

        public static final int et_post = 2131362110;

        public static final int frame = 2131362139;

        public static final int frameLayout = 2131362140;

        public static final int frameLayout2 = 2131362141;

        public static final int frameplayer = 2131362142;

        public static final int genre = 2131362145;

        public static final int home_menu = 2131362160;

        public static final int icon = 2131362165;

        public static final int imageView13 = 2131362173;

        public static final int imageView2 = 2131362174;

        public static final int imageView22 = 2131362175;

        public static final int imageView29 = 2131362176;

        public static final int imageView3 = 2131362177;

        public static final int imageView32 = 2131362178;

        public static final int imageView4 = 2131362179;

        public static final int imageView5 = 2131362180;

        public static final int info = 2131362186;

        public static final int isi = 2131362192;

        public static final int line = 2131362211;

        public static final int logo = 2131362221;

        public static final int logo2 = 2131362222;

        public static final int main = 2131362223;

        public static final int mainframe = 2131362224;

        public static final int miniplayer = 2131362254;

        public static final int myparent = 2131362293;

        public static final int nav = 2131362297;

        public static final int navsec = 2131362305;

        public static final int next = 2131362310;

        public static final int nisi = 2131362311;

        public static final int noresult = 2131362315;

        public static final int nosongsub2 = 2131362318;

        public static final int nosongtext2 = 2131362319;

        public static final int option = 2131362327;

        public static final int parent = 2131362339;

        public static final int persen = 2131362348;

        public static final int play = 2131362350;

        public static final int player = 2131362351;

        public static final int playlist = 2131362352;

        public static final int popular = 2131362353;

        public static final int prev = 2131362359;

        public static final int progressBar = 2131362360;

        public static final int rating_bar = 2131362366;

        public static final int recent = 2131362368;

        public static final int rv = 2131362384;

        public static final int rvgenre = 2131362385;

        public static final int rvpopulars = 2131362386;

        public static final int rvrecent = 2131362387;

        public static final int searchView = 2131362400;

        public static final int search_menu = 2131362408;

        public static final int searchv = 2131362412;

        public static final int seekbar = 2131362418;

        public static final int spacer = 2131362441;

        public static final int spin_kit = 2131362444;

        public static final int sub = 2131362466;

        public static final int submit = 2131362468;

        public static final int sv = 2131362474;

        public static final int textView = 2131362501;

        public static final int textView10 = 2131362503;

        public static final int textView22 = 2131362505;

        public static final int textView3 = 2131362506;

        public static final int textView4 = 2131362507;

        public static final int textView5 = 2131362508;

        public static final int textView6 = 2131362509;

        public static final int textView7 = 2131362510;

        public static final int textView8 = 2131362511;

        public static final int textView9 = 2131362512;

        public static final int title = 2131362525;

        public static final int totaldura = 2131362533;

        private id() {
        }
    }
    public static final class layout {
        public static final int activity_main = 2131558428;

        public static final int activity_splash = 2131558429;

        public static final int dialog_disclaimer = 2131558461;

        public static final int dialog_privacy = 2131558463;

        public static final int dialog_rate = 2131558464;

        public static final int fragment_about = 2131558465;

        public static final int fragment_downloaded = 2131558466;

        public static final int fragment_genre = 2131558468;

        public static final int fragment_home = 2131558469;

        public static final int fragment_player = 2131558470;

        public static final int item_about = 2131558472;

        public static final int item_download = 2131558473;

        public static final int item_genre = 2131558474;

        public static final int item_popular = 2131558475;

        public static final int item_song_list = 2131558477;

        public static final int item_song_square = 2131558478;

        public static final int miniplayer = 2131558519;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottomnav = 2131623936;

        private menu() {
        }
    }
    public static final class mipmap {
        public static final int ic_launcher = 2131689472;

        public static final int ic_launcher_foreground = 2131689473;

        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }
    public static final class string {
        public static final int admobappid = 2131886108;

        public static final int allsong = 2131886163;

        public static final int app_name = 2131886165;

        public static final int bannerlovin = 2131886168;

        public static final int disclaimer = 2131886200;

        public static final int genre = 2131886224;

        public static final int hello_blank_fragment = 2131886225;

        public static final int home = 2131886227;

        public static final int info = 2131886229;

        public static final int interlovin = 2131886230;

        public static final int json = 2131886232;

        public static final int library = 2131886234;

        public static final int mostlistening = 2131886283;

        public static final int privacy = 2131886345;

        public static final int sdkkeylovin = 2131886355;

        public static final int search = 2131886356;

        public static final int setting = 2131886358;

        public static final int topdaily = 2131886361;

        public static final int weekly = 2131886362;

        private string() {
        }
    }
    public static final class style {
        public static final int BottomNavigationView = 2131951919;

        public static final int BottomNavigationView_Active = 2131951920;

        public static final int ButtonShuffle = 2131951921;

        public static final int DialogFragmentTheme = 2131951927;

        public static final int DialogFullScreen = 2131951928;

        public static final int DialogFullScreenwithbg = 2131951929;

        public static final int DialogTheme = 2131951930;

        public static final int GreyButtonThemeOverlay = 2131951940;

        public static final int HideStatusbar = 2131951941;

        public static final int MtButtonStyleorange = 2131951962;

        public static final int MySearchview = 2131951963;

        public static final int MyTransparentBottomSheetDialogTheme = 2131951964;

        public static final int OrangeButtonThemeOverlay = 2131951965;

        public static final int Textbutton = 2131952237;

        public static final int Theme_IBeatz = 2131952267;

        public static final int Theme_IBeatz_Slide = 2131952268;

        public static final int Yellow_AppCompatRatingBar = 2131952791;

        public static final int m14 = 2131952815;

        public static final int r14 = 2131952816;

        public static final int r16 = 2131952817;

        public static final int sb16 = 2131952818;

        public static final int sb24 = 2131952819;

        public static final int songactive = 2131952820;

        public static final int songinactive = 2131952821;

        private style() {
        }
    }
    public static final class xml {
        public static final int backup_rules = 2132082688;

        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
