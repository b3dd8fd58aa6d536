package com.lanlara.b2c;

/**
 * Holds every value as a public static final int, so each is a compile-time constant. Java copies
 * such constants into any class that uses them when that class is compiled. A changed value here
 * reaches those users only after they are recompiled too, and until then they keep the old number.
 * Being constants, they can also serve as switch case labels and annotation arguments, which a
 * non-final field could not.
 */
public final class R2 {

    /**
     * Entries are listed by name, not by value. Within one prefix, such as Tooltip_, Transform_,
     * View_ or ViewStubCompat_, the numbers form one unbroken run but in a different order from
     * the names. So the order of the lines says nothing about the order of the values. Code must
     * use the named constant and never count an offset from a neighbouring line.
     */
    public static final class styleable {
        public static final int Toolbar_contentInsetEnd = 5957;
        public static final int Toolbar_contentInsetEndWithActions = 5958;
        public static final int Toolbar_contentInsetLeft = 5959;
        public static final int Toolbar_contentInsetRight = 5960;
        public static final int Toolbar_contentInsetStart = 5961;
        public static final int Toolbar_contentInsetStartWithNavigation = 5962;
        public static final int Toolbar_logo = 5963;
        public static final int Toolbar_logoDescription = 5964;
        public static final int Toolbar_maxButtonHeight = 5965;
        public static final int Toolbar_menu = 5966;
        public static final int Toolbar_navigationContentDescription = 5967;
        public static final int Toolbar_navigationIcon = 5968;
        public static final int Toolbar_popupTheme = 5969;
        public static final int Toolbar_subtitle = 5970;
        public static final int Toolbar_subtitleTextAppearance = 5971;
        public static final int Toolbar_subtitleTextColor = 5972;
        public static final int Toolbar_title = 5973;
        public static final int Toolbar_titleMargin = 5974;
        public static final int Toolbar_titleMarginBottom = 5975;
        public static final int Toolbar_titleMarginEnd = 5976;
        public static final int Toolbar_titleMarginStart = 5977;
        public static final int Toolbar_titleMarginTop = 5978;
        public static final int Toolbar_titleMargins = 5979;
        public static final int Toolbar_titleTextAppearance = 5980;
        public static final int Toolbar_titleTextColor = 5981;
        /**
         * This group takes 5982 to 5988 with no gap, but in value order textAppearance comes first
         * at 5982, then padding at 5983, layout_margin at 5984, minWidth, minHeight and text. The
         * alphabetical layout hides that order, so look up the number and do not assume it.
         */
        public static final int Tooltip_android_layout_margin = 5984;
        public static final int Tooltip_android_minHeight = 5986;
        public static final int Tooltip_android_minWidth = 5985;
        public static final int Tooltip_android_padding = 5983;
        public static final int Tooltip_android_text = 5987;
        public static final int Tooltip_android_textAppearance = 5982;
        public static final int Tooltip_backgroundTint = 5988;
        /**
         * Eleven android_ entries fill 5989 to 5999 in an order unrelated to their names.
         * transformPivotTarget, the only entry without the android_ prefix, comes last at 6000.
         */
        public static final int Transform_android_elevation = 5999;
        public static final int Transform_android_rotation = 5995;
        public static final int Transform_android_rotationX = 5996;
        public static final int Transform_android_rotationY = 5997;
        public static final int Transform_android_scaleX = 5993;
        public static final int Transform_android_scaleY = 5994;
        public static final int Transform_android_transformPivotX = 5989;
        public static final int Transform_android_transformPivotY = 5990;
        public static final int Transform_android_translationX = 5991;
        public static final int Transform_android_translationY = 5992;
        public static final int Transform_android_translationZ = 5998;
        public static final int Transform_transformPivotTarget = 6000;
        /**
         * Transition_ runs on straight from Transform_ at 6001. No gap separates the groups, so
         * adding an entry to one group would clash with the next unless the following values move
         * as well.
         */
        public static final int Transition_android_id = 6001;
        public static final int Transition_autoTransition = 6002;
        public static final int Transition_constraintSetEnd = 6003;
        public static final int Transition_constraintSetStart = 6004;
        public static final int Transition_duration = 6005;
        public static final int Transition_layoutDuringTransition = 6006;
        public static final int Transition_motionInterpolator = 6007;
        public static final int Transition_pathMotionArc = 6008;
        public static final int Transition_staggered = 6009;
        public static final int Transition_transitionDisable = 6010;
        public static final int Transition_transitionFlags = 6011;
        public static final int Variant_constraints = 6012;
        public static final int Variant_region_heightLessThan = 6013;
        public static final int Variant_region_heightMoreThan = 6014;
        public static final int Variant_region_widthLessThan = 6015;
        public static final int Variant_region_widthMoreThan = 6016;
        /**
         * Here android_theme at 6017 comes before android_focusable at 6018, though the names sort
         * the other way.
         */
        public static final int View_android_focusable = 6018;
        public static final int View_android_theme = 6017;
        public static final int View_paddingEnd = 6019;
        public static final int View_paddingStart = 6020;
        public static final int View_theme = 6021;
        public static final int ViewBackgroundHelper_android_background = 6022;
        public static final int ViewBackgroundHelper_backgroundTint = 6023;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6024;
        public static final int ViewPager2_android_orientation = 6025;
        /**
         * android_layout at 6027 sits between android_id at 6026 and android_inflatedId at 6028,
         * again differing from the name order.
         */
        public static final int ViewStubCompat_android_id = 6026;
        public static final int ViewStubCompat_android_inflatedId = 6028;
        public static final int ViewStubCompat_android_layout = 6027;
        /**
         * android_id holds the lowest value of this group, 6029, even though it is listed third.
         * Values then run to 6043 at viewTransitionMode.
         */
        public static final int ViewTransition_SharedValue = 6030;
        public static final int ViewTransition_SharedValueId = 6031;
        public static final int ViewTransition_android_id = 6029;
        public static final int ViewTransition_clearsTag = 6032;
        public static final int ViewTransition_duration = 6033;
        public static final int ViewTransition_ifTagNotSet = 6034;
        public static final int ViewTransition_ifTagSet = 6035;
        public static final int ViewTransition_motionInterpolator = 6036;
        public static final int ViewTransition_motionTarget = 6037;
        public static final int ViewTransition_onStateTransition = 6038;
        public static final int ViewTransition_pathMotionArc = 6039;
        public static final int ViewTransition_setsTag = 6040;
        public static final int ViewTransition_transitionDisable = 6041;
        public static final int ViewTransition_upDuration = 6042;
        public static final int ViewTransition_viewTransitionMode = 6043;
        /**
         * Last and highest value in this class. Its lower-case name sorts after every capitalised
         * prefix, which is why it closes the list.
         */
        public static final int include_constraintSet = 6044;
    }

    /**
     * The values in this class are separate from those in styleable. They fall in a lower range,
     * starting at 3522 here, so the two classes do not overlap. Like the entries above, these are
     * listed by name, and several values break that order.
     */
    public static final class style {
        public static final int AlertDialog_AppCompat = 3522;
        public static final int AlertDialog_AppCompat_Light = 3523;
        public static final int AndroidThemeColorAccentYellow = 3524;
        public static final int Animation_AppCompat_Dialog = 3525;
        public static final int Animation_AppCompat_DropDownUp = 3526;
        public static final int Animation_AppCompat_Tooltip = 3527;
        public static final int Animation_Design_BottomSheetDialog = 3528;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 3529;
        /**
         * AppTheme is 3530, but its sub-styles AppTheme_DeepLinkActivity and AppTheme_MainActivity
         * take 3531 and 3532. The names that begin AppTheme without an underscore start at 3533.
         * Sorting by name splits these apart, so look up each value and never infer it from where
         * the line sits.
         */
        public static final int AppTheme = 3530;
        public static final int AppThemeAtionBar = 3533;
        public static final int AppThemeAvatar = 3534;
        public static final int AppThemeFloating = 3535;
        public static final int AppThemeLogin = 3536;
        public static final int AppThemeMediaViewer = 3537;
        public static final int AppThemeNoAnim = 3538;
        public static final int AppThemeQuestSectEditor = 3539;
        public static final int AppThemeTransparent = 3540;
        public static final int AppThemeUploader = 3541;
        public static final int AppThemeWebRTC_Mini = 3542;
        public static final int AppTheme_DeepLinkActivity = 3531;
        public static final int AppTheme_MainActivity = 3532;
        public static final int App_EditTextStyle = 3543;
        public static final int Base_AlertDialog_AppCompat = 3544;
        public static final int Base_AlertDialog_AppCompat_Light = 3545;
        public static final int Base_Animation_AppCompat_Dialog = 3546;
        public static final int Base_Animation_AppCompat_DropDownUp = 3547;
        public static final int Base_Animation_AppCompat_Tooltip = 3548;
        public static final int Base_CardView = 3549;
        /**
         * The value order is the reverse of the name order: DialogWindowTitle_AppCompat is 3550
         * and DialogWindowTitleBackground_AppCompat is 3551.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3551;
        public static final int Base_DialogWindowTitle_AppCompat = 3550;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 3552;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 3553;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 3554;
        public static final int Base_TextAppearance_AppCompat = 3555;
        public static final int Base_TextAppearance_AppCompat_Body1 = 3556;
        public static final int Base_TextAppearance_AppCompat_Body2 = 3557;
        public static final int Base_TextAppearance_AppCompat_Button = 3558;
        public static final int Base_TextAppearance_AppCompat_Caption = 3559;
        public static final int Base_TextAppearance_AppCompat_Display1 = 3560;
        public static final int Base_TextAppearance_AppCompat_Display2 = 3561;
        public static final int Base_TextAppearance_AppCompat_Display3 = 3562;
        public static final int Base_TextAppearance_AppCompat_Display4 = 3563;
        public static final int Base_TextAppearance_AppCompat_Headline = 3564;
        public static final int Base_TextAppearance_AppCompat_Inverse = 3565;
        public static final int Base_TextAppearance_AppCompat_Large = 3566;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3567;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3568;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3569;
        public static final int Base_TextAppearance_AppCompat_Medium = 3570;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3571;
        public static final int Base_TextAppearance_AppCompat_Menu = 3572;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 3573;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3574;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3575;
        public static final int Base_TextAppearance_AppCompat_Small = 3576;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3577;
        public static final int Base_TextAppearance_AppCompat_Subhead = 3578;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3579;
        public static final int Base_TextAppearance_AppCompat_Title = 3580;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3581;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 3582;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3583;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3584;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3585;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3586;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3587;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3588;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3589;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 3590;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3591;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3592;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3593;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3594;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3595;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3596;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3597;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3598;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3599;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 3600;
        public static final int Base_TextAppearance_MaterialComponents_Button = 3601;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 3602;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 3603;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3604;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3605;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3606;
        /**
         * The ThemeOverlay block, 3640 to 3651, has higher values than the Theme block at 3607 to
         * 3639 that is listed below it. The two blocks follow each other in value but not in their
         * position in the list.
         */
        public static final int Base_ThemeOverlay_AppCompat = 3640;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3641;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 3642;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3643;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 3644;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3645;
        public static final int Base_ThemeOverlay_AppCompat_Light = 3646;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3647;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3648;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 3649;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 3650;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3651;
        public static final int Base_Theme_AppCompat = 3607;
        public static final int Base_Theme_AppCompat_CompactMenu = 3608;
        public static final int Base_Theme_AppCompat_Dialog = 3609;
        /**
         * DialogWhenLarge is 3613 and comes after the Dialog_ entries at 3610 to 3612 in value.
         * The Light and MaterialComponents families below repeat this pattern.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 3613;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 3610;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3611;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3612;
        public static final int Base_Theme_AppCompat_Light = 3614;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3615;
        public static final int Base_Theme_AppCompat_Light_Dialog = 3616;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3620;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3617;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3618;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3619;
        public static final int Base_Theme_MaterialComponents = 3621;
        public static final int Base_Theme_MaterialComponents_Bridge = 3622;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 3623;
        public static final int Base_Theme_MaterialComponents_Dialog = 3624;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3629;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3625;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 3626;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 3627;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 3628;
        public static final int Base_Theme_MaterialComponents_Light = 3630;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 3631;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 3632;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3633;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 3634;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3639;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 3635;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 3636;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3637;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3638;
        /**
         * As in the unversioned families, the V14 ThemeOverlay entries, 3661 to 3663, come after
         * the V14 Theme entries, 3652 to 3660, in value.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3661;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3662;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3663;
        public static final int Base_V14_Theme_MaterialComponents = 3652;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 3653;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 3654;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 3655;
        public static final int Base_V14_Theme_MaterialComponents_Light = 3656;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3657;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3658;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 3659;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 3660;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3672;
        public static final int Base_V21_Theme_AppCompat = 3664;
        public static final int Base_V21_Theme_AppCompat_Dialog = 3665;
        public static final int Base_V21_Theme_AppCompat_Light = 3666;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3667;
        public static final int Base_V21_Theme_MaterialComponents = 3668;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 3669;
        public static final int Base_V21_Theme_MaterialComponents_Light = 3670;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 3671;
        public static final int Base_V22_Theme_AppCompat = 3673;
        public static final int Base_V22_Theme_AppCompat_Light = 3674;
        public static final int Base_V23_Theme_AppCompat = 3675;
        public static final int Base_V23_Theme_AppCompat_Light = 3676;
        public static final int Base_V26_Theme_AppCompat = 3677;
        public static final int Base_V26_Theme_AppCompat_Light = 3678;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 3679;
        public static final int Base_V28_Theme_AppCompat = 3680;
        public static final int Base_V28_Theme_AppCompat_Light = 3681;
        /**
         * The V7 ThemeOverlay entry is 3686, after the four V7 Theme entries at 3682 to 3685, and
         * before the V7 Widget entries that begin at 3687.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3686;
        public static final int Base_V7_Theme_AppCompat = 3682;
        public static final int Base_V7_Theme_AppCompat_Dialog = 3683;
        public static final int Base_V7_Theme_AppCompat_Light = 3684;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3685;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3687;
        public static final int Base_V7_Widget_AppCompat_EditText = 3688;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 3689;
        public static final int Base_Widget_AppCompat_ActionBar = 3690;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 3691;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 3692;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 3693;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 3694;
        public static final int Base_Widget_AppCompat_ActionButton = 3695;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 3696;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 3697;
        public static final int Base_Widget_AppCompat_ActionMode = 3698;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 3699;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 3700;
        public static final int Base_Widget_AppCompat_Button = 3701;
        public static final int Base_Widget_AppCompat_Button_Borderless = 3702;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 3703;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 3704;
        public static final int Base_Widget_AppCompat_Button_Colored = 3705;
        public static final int Base_Widget_AppCompat_Button_Small = 3706;
        public static final int Base_Widget_AppCompat_ButtonBar = 3707;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 3708;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 3709;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 3710;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 3711;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 3712;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 3713;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 3714;
        public static final int Base_Widget_AppCompat_EditText = 3715;
        public static final int Base_Widget_AppCompat_ImageButton = 3716;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 3717;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 3718;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 3719;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 3720;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 3721;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 3722;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 3723;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 3724;
        public static final int Base_Widget_AppCompat_ListMenuView = 3725;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 3726;
        public static final int Base_Widget_AppCompat_ListView = 3727;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 3728;
        public static final int Base_Widget_AppCompat_ListView_Menu = 3729;
        public static final int Base_Widget_AppCompat_PopupMenu = 3730;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 3731;
        public static final int Base_Widget_AppCompat_PopupWindow = 3732;
        public static final int Base_Widget_AppCompat_ProgressBar = 3733;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 3734;
        public static final int Base_Widget_AppCompat_RatingBar = 3735;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 3736;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 3737;
        public static final int Base_Widget_AppCompat_SearchView = 3738;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 3739;
        public static final int Base_Widget_AppCompat_SeekBar = 3740;
        /**
         * Highest value shown in this class.
         */
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 3741;
    }
}
