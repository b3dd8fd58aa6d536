package com.lanlara.b2c;

/**
 * Holds int constants, one per style name, each a static final compile-time constant. Java copies
 * such constants into every class that reads them, so a changed value only takes effect after
 * those classes are recompiled.
 */
public final class R2 {
    /**
     * The lower-case nested name is kept as it stands so that references take the form
     * R2.style.Name. Renaming the class would break every such reference.
     */
    public static final class style {
        /**
         * Within this class the values run upward by one from 3742 with no repeats. Any new entry
         * needs a value no other constant here uses, or two names would resolve to the same id.
         */
        public static final int Base_Widget_AppCompat_Spinner=3742;
        public static final int Base_Widget_AppCompat_Spinner_Underlined=3743;
        public static final int Base_Widget_AppCompat_TextView=3744;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem=3745;
        public static final int Base_Widget_AppCompat_Toolbar=3746;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=3747;
        public static final int Base_Widget_Design_TabLayout=3748;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=3749;
        public static final int Base_Widget_MaterialComponents_CheckedTextView=3750;
        public static final int Base_Widget_MaterialComponents_Chip=3751;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=3752;
        public static final int Base_Widget_MaterialComponents_PopupMenu=3753;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=3754;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=3755;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=3756;
        public static final int Base_Widget_MaterialComponents_Slider=3757;
        public static final int Base_Widget_MaterialComponents_Snackbar=3758;
        public static final int Base_Widget_MaterialComponents_TextInputEditText=3759;
        public static final int Base_Widget_MaterialComponents_TextInputLayout=3760;
        public static final int Base_Widget_MaterialComponents_TextView=3761;
        /**
         * The run of values continues without a break across the change of name prefix. 3761 is
         * followed directly by 3762.
         */
        public static final int CardView=3762;
        public static final int CardView_Dark=3763;
        public static final int CardView_Light=3764;
        public static final int DialogSpinnerTransition=3765;
        public static final int DialogTheme=3766;
        public static final int EmptyTheme=3767;
        public static final int LibTheme=3768;
        public static final int MaterialAlertDialog_MaterialComponents=3769;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text=3770;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=3771;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=3772;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=3773;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=3774;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=3775;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=3776;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text=3777;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=3778;
        public static final int Platform_AppCompat=3779;
        public static final int Platform_AppCompat_Light=3780;
        public static final int Platform_MaterialComponents=3781;
        public static final int Platform_MaterialComponents_Dialog=3782;
        public static final int Platform_MaterialComponents_Light=3783;
        public static final int Platform_MaterialComponents_Light_Dialog=3784;
        public static final int Platform_ThemeOverlay_AppCompat=3785;
        public static final int Platform_ThemeOverlay_AppCompat_Dark=3786;
        public static final int Platform_ThemeOverlay_AppCompat_Light=3787;
        public static final int Platform_V21_AppCompat=3788;
        public static final int Platform_V21_AppCompat_Light=3789;
        public static final int Platform_V25_AppCompat=3790;
        public static final int Platform_V25_AppCompat_Light=3791;
        public static final int Platform_Widget_AppCompat_Spinner=3792;
        public static final int ProgressDialogTheme=3793;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat=3794;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=3795;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=3796;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=3797;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=3798;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=3799;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=3800;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=3801;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=3802;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=3803;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=3804;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=3805;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=3806;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=3807;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=3808;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton=3809;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=3810;
        public static final int ShapeAppearance_MaterialComponents=3811;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent=3812;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent=3813;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent=3814;
        public static final int ShapeAppearance_MaterialComponents_Test=3815;
        public static final int ShapeAppearance_MaterialComponents_Tooltip=3816;
        public static final int ShapeAppearanceOverlay=3817;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=3818;
        public static final int ShapeAppearanceOverlay_BottomRightCut=3819;
        public static final int ShapeAppearanceOverlay_Cut=3820;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize=3821;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=3822;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=3823;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=3824;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=3825;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=3826;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=3827;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=3828;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=3829;
        public static final int ShapeAppearanceOverlay_TopLeftCut=3830;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=3831;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=3832;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar=3833;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar=3834;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=3835;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=3836;
        public static final int TestStyleWithLineHeight=3837;
        public static final int TestStyleWithLineHeightAppearance=3838;
        public static final int TestStyleWithThemeLineHeightAttribute=3839;
        public static final int TestStyleWithoutLineHeight=3840;
        public static final int TestThemeWithLineHeight=3841;
        public static final int TestThemeWithLineHeightDisabled=3842;
        /**
         * This group takes values 3843 to 3940, one per declared name, still in the same unbroken
         * sequence.
         */
        public static final int TextAppearance_AppCompat=3843;
        public static final int TextAppearance_AppCompat_Body1=3844;
        public static final int TextAppearance_AppCompat_Body2=3845;
        public static final int TextAppearance_AppCompat_Button=3846;
        public static final int TextAppearance_AppCompat_Caption=3847;
        public static final int TextAppearance_AppCompat_Display1=3848;
        public static final int TextAppearance_AppCompat_Display2=3849;
        public static final int TextAppearance_AppCompat_Display3=3850;
        public static final int TextAppearance_AppCompat_Display4=3851;
        public static final int TextAppearance_AppCompat_Headline=3852;
        public static final int TextAppearance_AppCompat_Inverse=3853;
        public static final int TextAppearance_AppCompat_Large=3854;
        public static final int TextAppearance_AppCompat_Large_Inverse=3855;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=3856;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title=3857;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=3858;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=3859;
        public static final int TextAppearance_AppCompat_Medium=3860;
        public static final int TextAppearance_AppCompat_Medium_Inverse=3861;
        public static final int TextAppearance_AppCompat_Menu=3862;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle=3863;
        public static final int TextAppearance_AppCompat_SearchResult_Title=3864;
        public static final int TextAppearance_AppCompat_Small=3865;
        public static final int TextAppearance_AppCompat_Small_Inverse=3866;
        public static final int TextAppearance_AppCompat_Subhead=3867;
        public static final int TextAppearance_AppCompat_Subhead_Inverse=3868;
        public static final int TextAppearance_AppCompat_Title=3869;
        public static final int TextAppearance_AppCompat_Title_Inverse=3870;
        public static final int TextAppearance_AppCompat_Tooltip=3871;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=3872;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=3873;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=3874;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=3875;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=3876;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=3877;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=3878;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=3879;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=3880;
        public static final int TextAppearance_AppCompat_Widget_Button=3881;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=3882;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored=3883;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse=3884;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem=3885;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=3886;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=3887;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=3888;
        public static final int TextAppearance_AppCompat_Widget_Switch=3889;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=3890;
        public static final int TextAppearance_Compat_Notification=3891;
        public static final int TextAppearance_Compat_Notification_Info=3892;
        public static final int TextAppearance_Compat_Notification_Info_Media=3893;
        public static final int TextAppearance_Compat_Notification_Line2=3894;
        public static final int TextAppearance_Compat_Notification_Line2_Media=3895;
        public static final int TextAppearance_Compat_Notification_Media=3896;
        public static final int TextAppearance_Compat_Notification_Time=3897;
        public static final int TextAppearance_Compat_Notification_Time_Media=3898;
        public static final int TextAppearance_Compat_Notification_Title=3899;
        public static final int TextAppearance_Compat_Notification_Title_Media=3900;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=3901;
        public static final int TextAppearance_Design_Counter=3902;
        public static final int TextAppearance_Design_Counter_Overflow=3903;
        public static final int TextAppearance_Design_Error=3904;
        public static final int TextAppearance_Design_HelperText=3905;
        public static final int TextAppearance_Design_Hint=3906;
        public static final int TextAppearance_Design_Placeholder=3907;
        public static final int TextAppearance_Design_Prefix=3908;
        public static final int TextAppearance_Design_Snackbar_Message=3909;
        public static final int TextAppearance_Design_Suffix=3910;
        public static final int TextAppearance_Design_Tab=3911;
        public static final int TextAppearance_MaterialComponents_Badge=3912;
        public static final int TextAppearance_MaterialComponents_Body1=3913;
        public static final int TextAppearance_MaterialComponents_Body2=3914;
        public static final int TextAppearance_MaterialComponents_Button=3915;
        public static final int TextAppearance_MaterialComponents_Caption=3916;
        public static final int TextAppearance_MaterialComponents_Chip=3917;
        public static final int TextAppearance_MaterialComponents_Headline1=3918;
        public static final int TextAppearance_MaterialComponents_Headline2=3919;
        public static final int TextAppearance_MaterialComponents_Headline3=3920;
        public static final int TextAppearance_MaterialComponents_Headline4=3921;
        public static final int TextAppearance_MaterialComponents_Headline5=3922;
        public static final int TextAppearance_MaterialComponents_Headline6=3923;
        public static final int TextAppearance_MaterialComponents_Overline=3924;
        public static final int TextAppearance_MaterialComponents_Subtitle1=3925;
        public static final int TextAppearance_MaterialComponents_Subtitle2=3926;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title=3927;
        public static final int TextAppearance_MaterialComponents_Tooltip=3928;
        public static final int TextAppearance_MediaRouter_Dynamic_Body=3929;
        public static final int TextAppearance_MediaRouter_Dynamic_Body_Light=3930;
        public static final int TextAppearance_MediaRouter_Dynamic_Header=3931;
        public static final int TextAppearance_MediaRouter_Dynamic_Header_Light=3932;
        public static final int TextAppearance_MediaRouter_Dynamic_Metadata_PrimaryText=3933;
        public static final int TextAppearance_MediaRouter_Dynamic_Metadata_SecondaryText=3934;
        public static final int TextAppearance_MediaRouter_PrimaryText=3935;
        public static final int TextAppearance_MediaRouter_SecondaryText=3936;
        public static final int TextAppearance_MediaRouter_Title=3937;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=3938;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=3939;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=3940;
        /**
         * From here the values no longer follow the order of declaration. Each DialogWhenLarge
         * entry is declared before the Dialog_Alert and Dialog_MinWidth entries but holds the
         * higher value. For example, 3948 is declared ahead of 3946 and 3947. Code must look a
         * style up by name, never by its position in this list.
         */
        public static final int Theme_AppCompat=3941;
        public static final int Theme_AppCompat_CompactMenu=3942;
        public static final int Theme_AppCompat_DayNight=3943;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=3944;
        public static final int Theme_AppCompat_DayNight_Dialog=3945;
        /**
         * This value is 3948, while the two lines after it hold 3946 and 3947. Moving these lines
         * leaves every value unchanged.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=3948;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=3946;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=3947;
        public static final int Theme_AppCompat_DayNight_NoActionBar=3949;
        public static final int Theme_AppCompat_Dialog=3950;
        /**
         * This is the same pattern again: 3953 is declared before 3951 and 3952.
         */
        public static final int Theme_AppCompat_DialogWhenLarge=3953;
        public static final int Theme_AppCompat_Dialog_Alert=3951;
        public static final int Theme_AppCompat_Dialog_MinWidth=3952;
        public static final int Theme_AppCompat_Empty=3954;
        public static final int Theme_AppCompat_Light=3955;
        public static final int Theme_AppCompat_Light_DarkActionBar=3956;
        public static final int Theme_AppCompat_Light_Dialog=3957;
        /**
         * This is the same pattern again: 3960 is declared before 3958 and 3959.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge=3960;
        public static final int Theme_AppCompat_Light_Dialog_Alert=3958;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=3959;
        public static final int Theme_AppCompat_Light_NoActionBar=3961;
        public static final int Theme_AppCompat_NoActionBar=3962;
        public static final int Theme_Design=3963;
        public static final int Theme_Design_BottomSheetDialog=3964;
        public static final int Theme_Design_Light=3965;
        /**
         * This is the last value of the first run, 3966. The next constant starts at 4022.
         */
        public static final int Theme_Design_Light_BottomSheetDialog=3966;
        /**
         * The values jump here from 3966 to 4022, so 3967 through 4021 belong to no name in this
         * class. Deriving one id from another by adding an offset would give a wrong result across
         * this gap.
         */
        public static final int ThemeOverlay_AppCompat=4022;
        public static final int ThemeOverlay_AppCompat_ActionBar=4023;
        public static final int ThemeOverlay_AppCompat_Dark=4024;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=4025;
        public static final int ThemeOverlay_AppCompat_DayNight=4026;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=4027;
        public static final int ThemeOverlay_AppCompat_Dialog=4028;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert=4029;
        public static final int ThemeOverlay_AppCompat_Light=4030;
        public static final int ThemeOverlay_Design_TextInputEditText=4031;
        /**
         * From 4022 to 4073 the values again run upward by one in the order of declaration.
         */
        public static final int ThemeOverlay_MaterialComponents=4032;
        public static final int ThemeOverlay_MaterialComponents_ActionBar=4033;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=4034;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=4035;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=4036;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=4037;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=4038;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=4039;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=4040;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=4041;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=4042;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=4043;
        public static final int ThemeOverlay_MaterialComponents_Dark=4044;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=4045;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=4046;
        public static final int ThemeOverlay_MaterialComponents_Dialog=4047;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=4048;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=4049;
        public static final int ThemeOverlay_MaterialComponents_Light=4050;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=4051;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=4052;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=4053;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=4054;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=4055;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=4056;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=4057;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=4058;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=4059;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=4060;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=4061;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText=4062;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=4063;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=4064;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=4065;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=4066;
        public static final int ThemeOverlay_MaterialComponents_TimePicker=4067;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=4068;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=4069;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=4070;
        public static final int ThemeOverlay_MediaRouter_Dark=4071;
        public static final int ThemeOverlay_MediaRouter_Light=4072;
        /**
         * This is the highest value in the class, 4073. A new constant appended after it that
         * continues the sequence would take 4074.
         */
        public static final int ThemeOverlayColorAccentRed=4073;
    }
}
