package com.lanlara.b2c;

/*
 * Resource ids for animations, arrays and attributes.
 */
public final class R2 {

    /**
     * Each constant is a compile-time static final int, so javac copies its value into every class
     * that reads it. Changing a number here only takes effect in callers once they are recompiled.
     */
    public static final class anim {
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        /**
         * The activity_* names are not grouped by purpose. They appear between abc_* and btn_*
         * only because the list is alphabetical.
         */
        public static final int activity_floating_in=13;
        public static final int activity_floating_out=14;
        public static final int activity_in=15;
        public static final int activity_mini_webrtc_in=16;
        public static final int activity_mini_webrtc_out=17;
        public static final int activity_out=18;
        /**
         * Names in this run differ only in their middle segment. Check the full name when picking
         * one, because neighbouring entries are easy to mistake for each other.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=19;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=20;
        public static final int btn_checkbox_to_checked_icon_null_animation=21;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=22;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=23;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=24;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=25;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=26;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=27;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=28;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=29;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=30;
        public static final int design_bottom_sheet_slide_in=31;
        public static final int design_bottom_sheet_slide_out=32;
        public static final int design_snackbar_in=33;
        public static final int design_snackbar_out=34;
        public static final int dialog_spinner_in=35;
        public static final int dialog_spinner_out=36;
        public static final int flashy_button=37;
        public static final int flashy_button_subtle=38;
        public static final int fragment_enter=39;
        public static final int fragment_exit=40;
        public static final int fragment_fast_out_extra_slow_in=41;
        public static final int mtrl_bottom_sheet_slide_in=42;
        public static final int mtrl_bottom_sheet_slide_out=43;
        public static final int mtrl_card_lowers_interpolator=44;
        public static final int quest_section_expand=45;
        public static final int quest_section_shrink=46;
        public static final int quest_subsection_expand=47;
        /**
         * quick_flash holds 48, the last animation id. The array ids continue from 49, so a new
         * animation entry would collide with an array id unless the later ranges shift too.
         */
        public static final int quick_flash=48;
    }
    /**
     * Array ids carry on straight from the animation range, from 49 to 54. Within this file, the
     * values stay distinct across the anim and array classes.
     */
    public static final class array {
        /**
         * The first five arrays are named for device models, prefixes and vendors. The code here
         * holds only their ids, not their contents.
         */
        public static final int assume_strong_biometrics_models=49;
        public static final int crypto_fingerprint_fallback_prefixes=50;
        public static final int crypto_fingerprint_fallback_vendors=51;
        public static final int delay_showing_prompt_models=52;
        public static final int hide_fingerprint_instantly_prefixes=53;
        /**
         * nav_drawer_items has 54, the highest id before the attribute range. Nothing here uses 55
         * to 687, so the attribute ids below do not touch the array ids.
         */
        public static final int nav_drawer_items=54;
    }
    /**
     * Attribute ids start at 688 and rise by one per entry, in alphabetical order up to 1065. No
     * attribute id shown here repeats an anim or array id. Code that compares ids should still
     * compare them within one kind.
     */
    public static final class attr {
        /**
         * The first attribute listed is mediaRouteAudioTrackDrawable, at 688. Any name sorting
         * before it alphabetically would need an id below 688. The range 55 to 687 is unused in
         * this file.
         */
        public static final int mediaRouteAudioTrackDrawable=688;
        public static final int mediaRouteBodyTextAppearance=689;
        public static final int mediaRouteButtonStyle=690;
        public static final int mediaRouteButtonTint=691;
        public static final int mediaRouteCloseDrawable=692;
        public static final int mediaRouteControlPanelThemeOverlay=693;
        public static final int mediaRouteDefaultIconDrawable=694;
        public static final int mediaRouteDividerColor=695;
        public static final int mediaRouteHeaderTextAppearance=696;
        public static final int mediaRoutePauseDrawable=697;
        public static final int mediaRoutePlayDrawable=698;
        public static final int mediaRouteSpeakerGroupIconDrawable=699;
        public static final int mediaRouteSpeakerIconDrawable=700;
        public static final int mediaRouteStopDrawable=701;
        public static final int mediaRouteTheme=702;
        public static final int mediaRouteTvIconDrawable=703;
        /**
         * Short generic names such as menu, number, round, theme, title, track and values are
         * plain constants, like every other entry. They hold no special meaning in Java and do not
         * clash with the nested class names.
         */
        public static final int menu=704;
        public static final int methodName=705;
        public static final int minHeight=706;
        public static final int minHideDelay=707;
        public static final int minSeparation=708;
        public static final int minTouchTargetSize=709;
        public static final int minWidth=710;
        public static final int mock_diagonalsColor=711;
        public static final int mock_label=712;
        public static final int mock_labelBackgroundColor=713;
        public static final int mock_labelColor=714;
        public static final int mock_showDiagonals=715;
        public static final int mock_showLabel=716;
        public static final int motionDebug=717;
        public static final int motionEffect_alpha=718;
        public static final int motionEffect_end=719;
        public static final int motionEffect_move=720;
        public static final int motionEffect_start=721;
        public static final int motionEffect_strict=722;
        public static final int motionEffect_translationX=723;
        public static final int motionEffect_translationY=724;
        public static final int motionEffect_viewTransition=725;
        public static final int motionInterpolator=726;
        public static final int motionPathRotate=727;
        public static final int motionProgress=728;
        public static final int motionStagger=729;
        public static final int motionTarget=730;
        /**
         * Names with underscores, such as motion_postLayoutCollision, sort apart from their
         * camel-case relatives because '_' falls after the letters in the ordering used. This
         * places them after motionTarget rather than next to motionPathRotate.
         */
        public static final int motion_postLayoutCollision=731;
        public static final int motion_triggerOnCollision=732;
        public static final int moveWhenScrollAtTop=733;
        public static final int multiChoiceItemLayout=734;
        public static final int navigationContentDescription=735;
        public static final int navigationIcon=736;
        public static final int navigationIconTint=737;
        public static final int navigationMode=738;
        public static final int navigationViewStyle=739;
        public static final int nestedScrollFlags=740;
        public static final int nestedScrollable=741;
        public static final int number=742;
        public static final int numericModifiers=743;
        public static final int onCross=744;
        public static final int onHide=745;
        public static final int onNegativeCross=746;
        public static final int onPositiveCross=747;
        public static final int onShow=748;
        public static final int onStateTransition=749;
        public static final int onTouchUp=750;
        public static final int orientation=751;
        public static final int overlapAnchor=752;
        public static final int overlay=753;
        public static final int paddingBottomNoButtons=754;
        public static final int paddingBottomSystemWindowInsets=755;
        public static final int paddingEnd=756;
        public static final int paddingLeftSystemWindowInsets=757;
        public static final int paddingRightSystemWindowInsets=758;
        public static final int paddingStart=759;
        public static final int paddingTopNoTitle=760;
        public static final int panelBackground=761;
        public static final int panelMenuListTheme=762;
        public static final int panelMenuListWidth=763;
        public static final int passwordToggleContentDescription=764;
        public static final int passwordToggleDrawable=765;
        public static final int passwordToggleEnabled=766;
        public static final int passwordToggleTint=767;
        public static final int passwordToggleTintMode=768;
        public static final int pathMotionArc=769;
        /**
         * path_percent and perpendicularPath_percent keep their underscores exactly. Renaming
         * either to camel case would create a different, unrelated constant name.
         */
        public static final int path_percent=770;
        public static final int percentHeight=771;
        public static final int percentWidth=772;
        public static final int percentX=773;
        public static final int percentY=774;
        public static final int perpendicularPath_percent=775;
        public static final int pivotAnchor=776;
        public static final int placeholderText=777;
        public static final int placeholderTextAppearance=778;
        public static final int placeholderTextColor=779;
        public static final int placeholder_emptyVisibility=780;
        public static final int polarRelativeTo=781;
        public static final int popupMenuBackground=782;
        public static final int popupMenuStyle=783;
        public static final int popupTheme=784;
        public static final int popupWindowStyle=785;
        public static final int prefixText=786;
        public static final int prefixTextAppearance=787;
        public static final int prefixTextColor=788;
        public static final int preserveIconSpacing=789;
        public static final int pressedTranslationZ=790;
        public static final int progressBarPadding=791;
        public static final int progressBarStyle=792;
        public static final int quantizeMotionInterpolator=793;
        public static final int quantizeMotionPhase=794;
        public static final int quantizeMotionSteps=795;
        public static final int queryBackground=796;
        public static final int queryHint=797;
        public static final int radioButtonStyle=798;
        public static final int rangeFillColor=799;
        public static final int ratingBarStyle=800;
        public static final int ratingBarStyleIndicator=801;
        public static final int ratingBarStyleSmall=802;
        public static final int reactiveGuide_animateChange=803;
        public static final int reactiveGuide_applyToAllConstraintSets=804;
        public static final int reactiveGuide_applyToConstraintSet=805;
        public static final int reactiveGuide_valueId=806;
        public static final int recyclerViewStyle=807;
        public static final int region_heightLessThan=808;
        public static final int region_heightMoreThan=809;
        public static final int region_widthLessThan=810;
        public static final int region_widthMoreThan=811;
        public static final int reverseLayout=812;
        public static final int rippleColor=813;
        public static final int rotationCenterId=814;
        public static final int round=815;
        public static final int roundPercent=816;
        public static final int rowCount=817;
        public static final int rowOrderPreserved=818;
        public static final int saturation=819;
        public static final int scopeUris=820;
        public static final int scrimAnimationDuration=821;
        public static final int scrimBackground=822;
        public static final int scrimVisibleHeightTrigger=823;
        public static final int searchHintIcon=824;
        public static final int searchIcon=825;
        public static final int searchViewStyle=826;
        public static final int seekBarStyle=827;
        public static final int selectableItemBackground=828;
        public static final int selectableItemBackgroundBorderless=829;
        public static final int selectionRequired=830;
        public static final int selectorSize=831;
        public static final int setsTag=832;
        public static final int shapeAppearance=833;
        public static final int shapeAppearanceLargeComponent=834;
        public static final int shapeAppearanceMediumComponent=835;
        public static final int shapeAppearanceOverlay=836;
        public static final int shapeAppearanceSmallComponent=837;
        public static final int showAnimationBehavior=838;
        public static final int showAsAction=839;
        public static final int showDelay=840;
        public static final int showDividers=841;
        public static final int showMotionSpec=842;
        public static final int showPaths=843;
        public static final int showText=844;
        public static final int showTitle=845;
        public static final int shrinkMotionSpec=846;
        public static final int singleChoiceItemLayout=847;
        public static final int singleLine=848;
        public static final int singleSelection=849;
        public static final int sizePercent=850;
        public static final int sliderStyle=851;
        public static final int snackbarButtonStyle=852;
        public static final int snackbarStyle=853;
        public static final int snackbarTextViewStyle=854;
        public static final int spanCount=855;
        public static final int spinBars=856;
        public static final int spinnerDropDownItemStyle=857;
        public static final int spinnerStyle=858;
        public static final int splitTrack=859;
        public static final int springBoundary=860;
        public static final int springDamping=861;
        public static final int springMass=862;
        public static final int springStiffness=863;
        public static final int springStopThreshold=864;
        public static final int srcCompat=865;
        public static final int stackFromEnd=866;
        public static final int staggered=867;
        public static final int startIconCheckable=868;
        public static final int startIconContentDescription=869;
        public static final int startIconDrawable=870;
        public static final int startIconTint=871;
        public static final int startIconTintMode=872;
        /**
         * The state_* names are ordinary attribute ids here, numbered like the rest. Nothing in
         * this file treats them differently from other attributes.
         */
        public static final int state_above_anchor=873;
        public static final int state_collapsed=874;
        public static final int state_collapsible=875;
        public static final int state_dragged=876;
        public static final int state_liftable=877;
        public static final int state_lifted=878;
        public static final int statusBarBackground=879;
        public static final int statusBarForeground=880;
        public static final int statusBarScrim=881;
        public static final int strokeColor=882;
        public static final int strokeWidth=883;
        public static final int subMenuArrow=884;
        public static final int submitBackground=885;
        public static final int subtitle=886;
        public static final int subtitleTextAppearance=887;
        public static final int subtitleTextColor=888;
        public static final int subtitleTextStyle=889;
        public static final int suffixText=890;
        public static final int suffixTextAppearance=891;
        public static final int suffixTextColor=892;
        public static final int suggestionRowLayout=893;
        public static final int switchMinWidth=894;
        public static final int switchPadding=895;
        public static final int switchStyle=896;
        public static final int switchTextAppearance=897;
        public static final int tabBackground=898;
        public static final int tabContentStart=899;
        public static final int tabGravity=900;
        public static final int tabIconTint=901;
        public static final int tabIconTintMode=902;
        public static final int tabIndicator=903;
        public static final int tabIndicatorAnimationDuration=904;
        public static final int tabIndicatorAnimationMode=905;
        public static final int tabIndicatorColor=906;
        public static final int tabIndicatorFullWidth=907;
        public static final int tabIndicatorGravity=908;
        public static final int tabIndicatorHeight=909;
        public static final int tabInlineLabel=910;
        public static final int tabMaxWidth=911;
        public static final int tabMinWidth=912;
        public static final int tabMode=913;
        public static final int tabPadding=914;
        public static final int tabPaddingBottom=915;
        public static final int tabPaddingEnd=916;
        public static final int tabPaddingStart=917;
        public static final int tabPaddingTop=918;
        public static final int tabRippleColor=919;
        public static final int tabSelectedTextColor=920;
        public static final int tabStyle=921;
        public static final int tabTextAppearance=922;
        public static final int tabTextColor=923;
        public static final int tabUnboundedRipple=924;
        public static final int targetId=925;
        public static final int telltales_tailColor=926;
        public static final int telltales_tailScale=927;
        public static final int telltales_velocityMode=928;
        public static final int textAllCaps=929;
        public static final int textAppearanceBody1=930;
        public static final int textAppearanceBody2=931;
        public static final int textAppearanceButton=932;
        public static final int textAppearanceCaption=933;
        public static final int textAppearanceHeadline1=934;
        public static final int textAppearanceHeadline2=935;
        public static final int textAppearanceHeadline3=936;
        public static final int textAppearanceHeadline4=937;
        public static final int textAppearanceHeadline5=938;
        public static final int textAppearanceHeadline6=939;
        public static final int textAppearanceLargePopupMenu=940;
        public static final int textAppearanceLineHeightEnabled=941;
        public static final int textAppearanceListItem=942;
        public static final int textAppearanceListItemSecondary=943;
        public static final int textAppearanceListItemSmall=944;
        public static final int textAppearanceOverline=945;
        public static final int textAppearancePopupMenuHeader=946;
        public static final int textAppearanceSearchResultSubtitle=947;
        public static final int textAppearanceSearchResultTitle=948;
        public static final int textAppearanceSmallPopupMenu=949;
        public static final int textAppearanceSubtitle1=950;
        public static final int textAppearanceSubtitle2=951;
        public static final int textBackground=952;
        public static final int textBackgroundPanX=953;
        public static final int textBackgroundPanY=954;
        public static final int textBackgroundRotate=955;
        public static final int textBackgroundZoom=956;
        public static final int textColorAlertDialogListItem=957;
        public static final int textColorSearchUrl=958;
        public static final int textEndPadding=959;
        public static final int textFillColor=960;
        public static final int textInputLayoutFocusedRectEnabled=961;
        public static final int textInputStyle=962;
        public static final int textLocale=963;
        public static final int textOutlineColor=964;
        public static final int textOutlineThickness=965;
        public static final int textPanX=966;
        public static final int textPanY=967;
        public static final int textStartPadding=968;
        public static final int textureBlurFactor=969;
        public static final int textureEffect=970;
        public static final int textureHeight=971;
        public static final int textureWidth=972;
        public static final int theme=973;
        public static final int themeLineHeight=974;
        public static final int thickness=975;
        public static final int thumbColor=976;
        public static final int thumbElevation=977;
        public static final int thumbRadius=978;
        public static final int thumbStrokeColor=979;
        public static final int thumbStrokeWidth=980;
        public static final int thumbTextPadding=981;
        public static final int thumbTint=982;
        public static final int thumbTintMode=983;
        public static final int tickColor=984;
        public static final int tickColorActive=985;
        public static final int tickColorInactive=986;
        public static final int tickMark=987;
        public static final int tickMarkTint=988;
        public static final int tickMarkTintMode=989;
        public static final int tickVisible=990;
        public static final int tint=991;
        public static final int tintMode=992;
        public static final int title=993;
        public static final int titleEnabled=994;
        public static final int titleMargin=995;
        public static final int titleMarginBottom=996;
        public static final int titleMarginEnd=997;
        public static final int titleMarginStart=998;
        public static final int titleMarginTop=999;
        /**
         * titleMargins, at 1000, follows the four single-side titleMargin* entries. Worked
         * example: titleMarginTop is 999, so the next name alphabetically takes 1000.
         */
        public static final int titleMargins=1000;
        public static final int titleTextAppearance=1001;
        public static final int titleTextColor=1002;
        public static final int titleTextStyle=1003;
        public static final int toolbarId=1004;
        public static final int toolbarNavigationButtonStyle=1005;
        public static final int toolbarStyle=1006;
        public static final int tooltipForegroundColor=1007;
        public static final int tooltipFrameBackground=1008;
        public static final int tooltipStyle=1009;
        public static final int tooltipText=1010;
        public static final int touchAnchorId=1011;
        public static final int touchAnchorSide=1012;
        public static final int touchRegionId=1013;
        public static final int track=1014;
        public static final int trackColor=1015;
        public static final int trackColorActive=1016;
        public static final int trackColorInactive=1017;
        public static final int trackCornerRadius=1018;
        public static final int trackHeight=1019;
        public static final int trackThickness=1020;
        public static final int trackTint=1021;
        public static final int trackTintMode=1022;
        public static final int transformPivotTarget=1023;
        public static final int transitionDisable=1024;
        public static final int transitionEasing=1025;
        public static final int transitionFlags=1026;
        public static final int transitionPathRotate=1027;
        public static final int transitionShapeAppearance=1028;
        public static final int triggerId=1029;
        public static final int triggerReceiver=1030;
        public static final int triggerSlack=1031;
        /**
         * ttcIndex sorts after triggerSlack because lowercase 't' followed by 't' comes after 'r'
         * in 'triggerSlack'. Mixed case in the rest of a name does not affect where it sorts at
         * the second letter.
         */
        public static final int ttcIndex=1032;
        public static final int upDuration=1033;
        public static final int useCompatPadding=1034;
        public static final int useDefaultMargins=1035;
        public static final int useMaterialThemeColors=1036;
        public static final int values=1037;
        public static final int verticalOffset=1038;
        public static final int viewInflaterClass=1039;
        public static final int viewTransitionMode=1040;
        public static final int viewTransitionOnCross=1041;
        public static final int viewTransitionOnNegativeCross=1042;
        public static final int viewTransitionOnPositiveCross=1043;
        public static final int visibilityMode=1044;
        public static final int voiceIcon=1045;
        public static final int warmth=1046;
        public static final int waveDecay=1047;
        public static final int waveOffset=1048;
        public static final int wavePeriod=1049;
        public static final int wavePhase=1050;
        public static final int waveShape=1051;
        public static final int waveVariesBy=1052;
        public static final int windowActionBar=1053;
        public static final int windowActionBarOverlay=1054;
        public static final int windowActionModeOverlay=1055;
        public static final int windowFixedHeightMajor=1056;
        public static final int windowFixedHeightMinor=1057;
        public static final int windowFixedWidthMajor=1058;
        public static final int windowFixedWidthMinor=1059;
        public static final int windowMinWidthMajor=1060;
        public static final int windowMinWidthMinor=1061;
        public static final int windowNoTitle=1062;
        public static final int yearSelectedStyle=1063;
        public static final int yearStyle=1064;
        /**
         * yearTodayStyle holds 1065, the highest id in the file. This gives 378 attribute ids,
         * counting 688 to 1065 inclusive.
         */
        public static final int yearTodayStyle=1065;
    }
}
