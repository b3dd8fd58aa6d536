package com.lanlara.b2c;

/**
 * Holds int constants grouped by nested class. Each field is a compile-time constant, so it can be
 * used in annotation values and switch case labels, and its value is copied into every class that
 * reads it. Changing a number here has no effect on callers until they are recompiled.
 */
public final class R2 {

    /**
     * Values run from 1755 to 1895 in steps of one, so 1895 - 1755 + 1 = 141 entries. Keep them
     * distinct: two equal constants in one switch would not compile as separate case labels.
     */
    public static final class drawable {
        /**
         * The lowest value in drawable. The ranges of drawable (1755 to 1895) and id (2725 to
         * 3052) do not overlap, so a value taken from one class is never equal to a value from the
         * other.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1755;
        public static final int abc_action_bar_item_background_material = 1756;
        public static final int abc_btn_borderless_material = 1757;
        public static final int abc_btn_check_material = 1758;
        public static final int abc_btn_check_material_anim = 1759;
        public static final int abc_btn_check_to_on_mtrl_000 = 1760;
        public static final int abc_btn_check_to_on_mtrl_015 = 1761;
        public static final int abc_btn_colored_material = 1762;
        public static final int abc_btn_default_mtrl_shape = 1763;
        public static final int abc_btn_radio_material = 1764;
        public static final int abc_btn_radio_material_anim = 1765;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1766;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1767;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1768;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1769;
        public static final int abc_cab_background_internal_bg = 1770;
        public static final int abc_cab_background_top_material = 1771;
        public static final int abc_cab_background_top_mtrl_alpha = 1772;
        public static final int abc_control_background_material = 1773;
        public static final int abc_dialog_material_background = 1774;
        public static final int abc_edit_text_material = 1775;
        public static final int abc_ic_ab_back_material = 1776;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1777;
        public static final int abc_ic_clear_material = 1778;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1779;
        public static final int abc_ic_go_search_api_material = 1780;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1781;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1782;
        public static final int abc_ic_menu_overflow_material = 1783;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1784;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1785;
        public static final int abc_ic_menu_share_mtrl_alpha = 1786;
        public static final int abc_ic_search_api_material = 1787;
        public static final int abc_ic_voice_search_api_material = 1788;
        public static final int abc_item_background_holo_dark = 1789;
        public static final int abc_item_background_holo_light = 1790;
        public static final int abc_list_divider_material = 1791;
        public static final int abc_list_divider_mtrl_alpha = 1792;
        public static final int abc_list_focused_holo = 1793;
        public static final int abc_list_longpressed_holo = 1794;
        public static final int abc_list_pressed_holo_dark = 1795;
        public static final int abc_list_pressed_holo_light = 1796;
        public static final int abc_list_selector_background_transition_holo_dark = 1797;
        public static final int abc_list_selector_background_transition_holo_light = 1798;
        public static final int abc_list_selector_disabled_holo_dark = 1799;
        public static final int abc_list_selector_disabled_holo_light = 1800;
        public static final int abc_list_selector_holo_dark = 1801;
        public static final int abc_list_selector_holo_light = 1802;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1803;
        public static final int abc_popup_background_mtrl_mult = 1804;
        public static final int abc_ratingbar_indicator_material = 1805;
        public static final int abc_ratingbar_material = 1806;
        public static final int abc_ratingbar_small_material = 1807;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1808;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1809;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1810;
        public static final int abc_scrubber_primary_mtrl_alpha = 1811;
        public static final int abc_scrubber_track_mtrl_alpha = 1812;
        public static final int abc_seekbar_thumb_material = 1813;
        public static final int abc_seekbar_tick_mark_material = 1814;
        public static final int abc_seekbar_track_material = 1815;
        public static final int abc_spinner_mtrl_am_alpha = 1816;
        public static final int abc_spinner_textfield_background_material = 1817;
        public static final int abc_star_black_48dp = 1818;
        public static final int abc_star_half_black_48dp = 1819;
        public static final int abc_switch_thumb_material = 1820;
        public static final int abc_switch_track_mtrl_alpha = 1821;
        public static final int abc_tab_indicator_material = 1822;
        public static final int abc_tab_indicator_mtrl_alpha = 1823;
        public static final int abc_text_cursor_material = 1824;
        public static final int abc_text_select_handle_left_mtrl = 1825;
        public static final int abc_text_select_handle_middle_mtrl = 1826;
        public static final int abc_text_select_handle_right_mtrl = 1827;
        public static final int abc_textfield_activated_mtrl_alpha = 1828;
        public static final int abc_textfield_default_mtrl_alpha = 1829;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1830;
        public static final int abc_textfield_search_default_mtrl_alpha = 1831;
        public static final int abc_textfield_search_material = 1832;
        public static final int abc_vector_test = 1833;
        /**
         * Entries are ordered by name. The abc_ entries above take the lowest numbers. Putting a
         * new name in the middle, and keeping the step of one, moves every later value up by one.
         */
        public static final int ai_woman = 1834;
        public static final int asset_1 = 1835;
        public static final int avd_hide_password = 1836;
        public static final int avd_show_password = 1837;
        public static final int back_land = 1838;
        public static final int back_port = 1839;
        public static final int bookmark_icon = 1840;
        public static final int bookmarkcontainericon3 = 1841;
        public static final int bookmarknewicon = 1842;
        public static final int btn_checkbox_checked_mtrl = 1843;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1844;
        public static final int btn_checkbox_unchecked_mtrl = 1845;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1846;
        public static final int btn_radio_off_mtrl = 1847;
        public static final int btn_radio_off_to_on_mtrl_animation = 1848;
        public static final int btn_radio_on_mtrl = 1849;
        public static final int btn_radio_on_to_off_mtrl_animation = 1850;
        public static final int button_back_normal = 1851;
        public static final int button_back_selected = 1852;
        public static final int button_background = 1853;
        public static final int button_select = 1854;
        public static final int button_selector = 1855;
        public static final int calendar_white = 1856;
        public static final int cast_ic_notification_0 = 1857;
        public static final int cast_ic_notification_1 = 1858;
        public static final int cast_ic_notification_2 = 1859;
        public static final int cast_ic_notification_connecting = 1860;
        public static final int cast_ic_notification_on = 1861;
        public static final int centre_icon = 1862;
        public static final int checkbox_selector = 1863;
        public static final int checkbox_selector_white = 1864;
        public static final int circle = 1865;
        public static final int circle_avatar = 1866;
        public static final int common_full_open_on_phone = 1867;
        public static final int common_google_signin_btn_icon_dark = 1868;
        public static final int common_google_signin_btn_icon_dark_focused = 1869;
        public static final int common_google_signin_btn_icon_dark_normal = 1870;
        public static final int common_google_signin_btn_icon_dark_normal_background = 1871;
        public static final int common_google_signin_btn_icon_disabled = 1872;
        public static final int common_google_signin_btn_icon_light = 1873;
        public static final int common_google_signin_btn_icon_light_focused = 1874;
        public static final int common_google_signin_btn_icon_light_normal = 1875;
        public static final int common_google_signin_btn_icon_light_normal_background = 1876;
        public static final int common_google_signin_btn_text_dark = 1877;
        public static final int common_google_signin_btn_text_dark_focused = 1878;
        public static final int common_google_signin_btn_text_dark_normal = 1879;
        public static final int common_google_signin_btn_text_dark_normal_background = 1880;
        public static final int common_google_signin_btn_text_disabled = 1881;
        public static final int common_google_signin_btn_text_light = 1882;
        public static final int common_google_signin_btn_text_light_focused = 1883;
        public static final int common_google_signin_btn_text_light_normal = 1884;
        public static final int common_google_signin_btn_text_light_normal_background = 1885;
        public static final int company_logo = 1886;
        public static final int company_logo_main = 1887;
        public static final int company_logo_main2 = 1888;
        public static final int corner_bm_image2 = 1889;
        public static final int corner_bm_image3 = 1890;
        public static final int crawfords_logo_alpha = 1891;
        public static final int crosshair = 1892;
        public static final int design_bottom_navigation_item_background = 1893;
        public static final int design_fab_background = 1894;
        /**
         * The highest value in drawable. Anything added after it that keeps the step of one would
         * take 1896, and the next value in use, in id, is 2725.
         */
        public static final int design_ic_visibility = 1895;
    }

    /**
     * Values run from 2725 to 3052 in steps of one, so 3052 - 2725 + 1 = 328 entries. As with
     * drawable, each value must stay unique for switch labels built on these fields to compile.
     */
    public static final class id {
        /**
         * The lowest value in id. Code that compares against both classes can tell them apart only
         * while the two ranges stay apart.
         */
        public static final int mr_control_divider = 2725;
        public static final int mr_control_playback_ctrl = 2726;
        public static final int mr_control_subtitle = 2727;
        public static final int mr_control_title = 2728;
        public static final int mr_control_title_container = 2729;
        public static final int mr_custom_control = 2730;
        public static final int mr_default_control = 2731;
        public static final int mr_dialog_area = 2732;
        public static final int mr_expandable_area = 2733;
        public static final int mr_group_expand_collapse = 2734;
        public static final int mr_group_volume_route_name = 2735;
        public static final int mr_media_main_control = 2736;
        public static final int mr_name = 2737;
        public static final int mr_picker_close_button = 2738;
        public static final int mr_picker_header_name = 2739;
        public static final int mr_picker_list = 2740;
        public static final int mr_picker_route_icon = 2741;
        public static final int mr_picker_route_name = 2742;
        public static final int mr_picker_route_progress_bar = 2743;
        public static final int mr_playback_control = 2744;
        public static final int mr_title_bar = 2745;
        public static final int mr_volume_control = 2746;
        public static final int mr_volume_group_list = 2747;
        public static final int mr_volume_item_icon = 2748;
        public static final int mr_volume_slider = 2749;
        public static final int mtrl_anchor_parent = 2750;
        public static final int mtrl_calendar_day_selector_frame = 2751;
        public static final int mtrl_calendar_days_of_week = 2752;
        public static final int mtrl_calendar_frame = 2753;
        public static final int mtrl_calendar_main_pane = 2754;
        public static final int mtrl_calendar_months = 2755;
        public static final int mtrl_calendar_selection_frame = 2756;
        public static final int mtrl_calendar_text_input_frame = 2757;
        public static final int mtrl_calendar_year_selector_frame = 2758;
        public static final int mtrl_card_checked_layer_id = 2759;
        public static final int mtrl_child_content_container = 2760;
        public static final int mtrl_internal_children_alpha_tag = 2761;
        public static final int mtrl_motion_snapshot_view = 2762;
        public static final int mtrl_picker_fullscreen = 2763;
        public static final int mtrl_picker_header = 2764;
        public static final int mtrl_picker_header_selection_text = 2765;
        public static final int mtrl_picker_header_title_and_selection = 2766;
        public static final int mtrl_picker_header_toggle = 2767;
        public static final int mtrl_picker_text_input_date = 2768;
        public static final int mtrl_picker_text_input_range_end = 2769;
        public static final int mtrl_picker_text_input_range_start = 2770;
        public static final int mtrl_picker_title_text = 2771;
        public static final int mtrl_view_tag_bottom_padding = 2772;
        /**
         * Names here are ordered with uppercase letters sorting before lowercase. That is why
         * nationwideLogo comes before navigation_header_container, and why textShowBiometricPrompt
         * comes before text_input_end_icon.
         */
        public static final int multiply = 2773;
        public static final int multiup = 2774;
        public static final int nationwideLogo = 2775;
        public static final int nationwideLogoContainer = 2776;
        public static final int navigation_header_container = 2777;
        public static final int never = 2778;
        public static final int neverCompleteToEnd = 2779;
        public static final int neverCompleteToStart = 2780;
        public static final int noScroll = 2781;
        public static final int noState = 2782;
        public static final int none = 2783;
        public static final int normal = 2784;
        public static final int north = 2785;
        public static final int notification_background = 2786;
        public static final int notification_main_column = 2787;
        public static final int notification_main_column_container = 2788;
        public static final int off = 2789;
        public static final int on = 2790;
        public static final int outline = 2791;
        public static final int outward = 2792;
        public static final int overshoot = 2793;
        public static final int packed = 2794;
        public static final int parallax = 2795;
        public static final int parent = 2796;
        public static final int parentPanel = 2797;
        public static final int parentRelative = 2798;
        public static final int parent_matrix = 2799;
        public static final int password_toggle = 2800;
        public static final int path = 2801;
        public static final int pathRelative = 2802;
        public static final int peekHeight = 2803;
        public static final int percent = 2804;
        public static final int photoButton = 2805;
        public static final int pin = 2806;
        public static final int plotPointButton = 2807;
        public static final int position = 2808;
        public static final int postLayout = 2809;
        public static final int progressLayout = 2810;
        public static final int progress_circular = 2811;
        public static final int progress_horizontal = 2812;
        public static final int qrButton = 2813;
        public static final int quality_high = 2814;
        public static final int quality_low = 2815;
        public static final int quality_medium = 2816;
        public static final int quality_select = 2817;
        public static final int quality_select_buttons = 2818;
        public static final int questsListRecycler = 2819;
        public static final int questsListRecyclerContainer = 2820;
        public static final int radio = 2821;
        public static final int ratio = 2822;
        public static final int recordButton = 2823;
        public static final int recording_circle_frame = 2824;
        public static final int rectangles = 2825;
        public static final int reverseSawtooth = 2826;
        public static final int right = 2827;
        public static final int rightToLeft = 2828;
        public static final int right_icon = 2829;
        public static final int right_side = 2830;
        public static final int rounded = 2831;
        public static final int rowLabelTextView = 2832;
        public static final int row_index_key = 2833;
        public static final int save = 2834;
        public static final int save_non_transition_alpha = 2835;
        public static final int save_overlay_view = 2836;
        public static final int sawtooth = 2837;
        public static final int scale = 2838;
        public static final int sceneform_ar_scene_view = 2839;
        public static final int sceneform_hand_image = 2840;
        public static final int sceneform_hand_layout = 2841;
        public static final int screen = 2842;
        public static final int scroll = 2843;
        public static final int scrollIndicatorDown = 2844;
        public static final int scrollIndicatorUp = 2845;
        public static final int scrollView = 2846;
        public static final int scrollable = 2847;
        public static final int search_badge = 2848;
        public static final int search_bar = 2849;
        public static final int search_button = 2850;
        public static final int search_close_btn = 2851;
        public static final int search_edit_frame = 2852;
        public static final int search_go_btn = 2853;
        public static final int search_mag_icon = 2854;
        public static final int search_plate = 2855;
        public static final int search_src_text = 2856;
        public static final int search_voice_btn = 2857;
        public static final int selectButton = 2858;
        public static final int select_dialog_listview = 2859;
        public static final int selected = 2860;
        public static final int selectedDateLabel = 2861;
        public static final int selection_type = 2862;
        public static final int serverAddress = 2863;
        public static final int serverMiddleBit = 2864;
        public static final int serverProtocol = 2865;
        public static final int settingsButton = 2866;
        public static final int sharedValueSet = 2867;
        public static final int sharedValueUnset = 2868;
        public static final int shortcut = 2869;
        public static final int showCustom = 2870;
        public static final int showHome = 2871;
        public static final int showTitle = 2872;
        public static final int signatureFrame = 2873;
        public static final int sin = 2874;
        public static final int skipCollapsed = 2875;
        public static final int skipped = 2876;
        public static final int slide = 2877;
        public static final int smallLabel = 2878;
        public static final int snackbar_action = 2879;
        public static final int snackbar_text = 2880;
        public static final int snap = 2881;
        public static final int snapMargins = 2882;
        public static final int south = 2883;
        public static final int spacer = 2884;
        public static final int special_effects_controller_view_tag = 2885;
        public static final int speechButton = 2886;
        public static final int spinner = 2887;
        public static final int spline = 2888;
        public static final int split_action_bar = 2889;
        public static final int spread = 2890;
        public static final int spread_inside = 2891;
        public static final int spring = 2892;
        public static final int square = 2893;
        public static final int src_atop = 2894;
        public static final int src_in = 2895;
        public static final int src_over = 2896;
        public static final int standard = 2897;
        public static final int start = 2898;
        public static final int startHolder = 2899;
        public static final int startHorizontal = 2900;
        public static final int startToEnd = 2901;
        public static final int startVertical = 2902;
        public static final int staticLayout = 2903;
        public static final int staticPostLayout = 2904;
        public static final int status_bar_latest_event_content = 2905;
        public static final int status_text = 2906;
        public static final int stop = 2907;
        public static final int stretch = 2908;
        public static final int submenuarrow = 2909;
        public static final int submitButton = 2910;
        public static final int submit_area = 2911;
        public static final int tabMode = 2912;
        /**
         * The tag_ names share one block of consecutive values, 2913 to 2925. Any test that checks
         * a number against this range depends on that order holding.
         */
        public static final int tag_accessibility_actions = 2913;
        public static final int tag_accessibility_clickable_spans = 2914;
        public static final int tag_accessibility_heading = 2915;
        public static final int tag_accessibility_pane_title = 2916;
        public static final int tag_on_apply_window_listener = 2917;
        public static final int tag_on_receive_content_listener = 2918;
        public static final int tag_on_receive_content_mime_types = 2919;
        public static final int tag_screen_reader_focusable = 2920;
        public static final int tag_state_description = 2921;
        public static final int tag_transition_group = 2922;
        public static final int tag_unhandled_key_event_manager = 2923;
        public static final int tag_unhandled_key_listeners = 2924;
        public static final int tag_window_insets_animation_callback = 2925;
        public static final int tapDetectorView = 2926;
        public static final int test_checkbox_android_button_tint = 2927;
        public static final int test_checkbox_app_button_tint = 2928;
        public static final int test_radiobutton_android_button_tint = 2929;
        public static final int test_radiobutton_app_button_tint = 2930;
        public static final int text = 2931;
        public static final int text2 = 2932;
        public static final int textEnd = 2933;
        public static final int textShowBiometricPrompt = 2934;
        public static final int textSpacerNoButtons = 2935;
        public static final int textSpacerNoTitle = 2936;
        public static final int textStart = 2937;
        public static final int textToSpeech_Layout = 2938;
        public static final int textTop = 2939;
        public static final int textView = 2940;
        public static final int textView1 = 2941;
        public static final int textView2 = 2942;
        public static final int textView3 = 2943;
        public static final int textView4 = 2944;
        public static final int textView5 = 2945;
        public static final int text_input_end_icon = 2946;
        public static final int text_input_error_icon = 2947;
        public static final int text_input_start_icon = 2948;
        public static final int textfield = 2949;
        public static final int textinput_counter = 2950;
        public static final int textinput_error = 2951;
        public static final int textinput_helper_text = 2952;
        public static final int textinput_placeholder = 2953;
        public static final int textinput_prefix_text = 2954;
        public static final int textinput_suffix_text = 2955;
        public static final int textview_angry = 2956;
        public static final int textview_close = 2957;
        public static final int textview_gestureuser = 2958;
        public static final int textview_greet = 2959;
        public static final int textview_welcome = 2960;
        public static final int time = 2961;
        public static final int timeLimitSelectButton = 2962;
        public static final int timePicker = 2963;
        public static final int timePickerLayout = 2964;
        public static final int timeSelectButton = 2965;
        public static final int time_chronometer = 2966;
        public static final int title = 2967;
        public static final int titleDividerNoCustom = 2968;
        public static final int titleTextView = 2969;
        public static final int title_template = 2970;
        public static final int toast_image = 2971;
        public static final int toast_text = 2972;
        public static final int toasty_themed_layout = 2973;
        public static final int toasty_themed_layout_inner = 2974;
        public static final int toggle = 2975;
        public static final int toolbar = 2976;
        public static final int toolbar_label_right = 2977;
        public static final int toolbar_nav = 2978;
        public static final int toolbar_title = 2979;
        public static final int top = 2980;
        public static final int topPanel = 2981;
        public static final int topTitleLayout = 2982;
        public static final int top_label = 2983;
        public static final int touch_outside = 2984;
        public static final int transitionToEnd = 2985;
        public static final int transitionToStart = 2986;
        public static final int transition_current_scene = 2987;
        public static final int transition_layout_save = 2988;
        public static final int transition_position = 2989;
        public static final int transition_scene_layoutid_cache = 2990;
        public static final int transition_transform = 2991;
        public static final int triangle = 2992;
        public static final int txtBottomInfo = 2993;
        public static final int txtBusyText = 2994;
        public static final int txtCancel = 2995;
        public static final int txtClear = 2996;
        public static final int txtClose = 2997;
        public static final int txtDescription = 2998;
        public static final int txtDialogInfo = 2999;
        /**
         * 3000 has no special meaning. It is just the next number after 2999 in the ordered
         * sequence.
         */
        public static final int txtDialogNo = 3000;
        public static final int txtDialogTitle = 3001;
        public static final int txtDialogYes = 3002;
        public static final int txtHelpMessage = 3003;
        public static final int txtMediaSelected = 3004;
        public static final int txtMessageContent = 3005;
        public static final int txtName = 3006;
        public static final int txtNow = 3007;
        public static final int txtQuestionnairesSelected = 3008;
        public static final int txtSave = 3009;
        public static final int txtSectionInstructions = 3010;
        public static final int txtSectionName = 3011;
        public static final int txtSectionStatus = 3012;
        public static final int txtSelectedDate = 3013;
        public static final int txtSignatureTitle = 3014;
        public static final int txtStatus = 3015;
        public static final int txtSubmissionTitle = 3016;
        public static final int txtTitle = 3017;
        public static final int unchecked = 3018;
        public static final int undoButton = 3019;
        public static final int uniform = 3020;
        public static final int unlabeled = 3021;
        public static final int up = 3022;
        public static final int upload_info_container = 3023;
        public static final int usbCameraLayout = 3024;
        public static final int useLogo = 3025;
        public static final int ux_fragment = 3026;
        public static final int value_name = 3027;
        public static final int versionNo = 3028;
        public static final int vertical = 3029;
        public static final int vertical_only = 3030;
        public static final int vid_view = 3031;
        public static final int videoLayout = 3032;
        public static final int videoView = 3033;
        public static final int view_offset_helper = 3034;
        public static final int view_transition = 3035;
        public static final int view_tree_lifecycle_owner = 3036;
        public static final int view_tree_saved_state_registry_owner = 3037;
        public static final int view_tree_view_model_store_owner = 3038;
        public static final int visible = 3039;
        public static final int visible_removing_fragment_view_tag = 3040;
        public static final int volume_item_container = 3041;
        public static final int west = 3042;
        public static final int wide = 3043;
        public static final int withText = 3044;
        public static final int withinBounds = 3045;
        public static final int woman_logo_container = 3046;
        public static final int wrap = 3047;
        public static final int wrap_content = 3048;
        public static final int wrap_content_constrained = 3049;
        public static final int x_left = 3050;
        public static final int x_right = 3051;
        /**
         * The highest value in id. Anything appended that keeps the step of one would take 3053.
         */
        public static final int zero_corner_chip = 3052;
    }
}
