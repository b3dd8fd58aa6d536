package com.lanlara.b2c;

/**
 * Holds only compile-time int constants. Java inlines each one into every class that reads it, so
 * changing a value here has no effect on already-compiled callers until they are recompiled too.
 */
public final class R2 {

    /**
     * Names follow the pattern Group_attribute, and each group occupies its own run of numbers.
     * Because the fields are static final ints with constant initializers, they can be used as
     * case labels in a switch. Giving two fields the same value would then fail to compile in any
     * switch that lists both.
     */
    public static final class styleable {

        /**
         * This group is not contiguous in the shown code: type is 5230 and tileMode is 5234, and
         * 5231 to 5233 do not appear here. Code that steps from one constant to another by adding
         * 1 cannot rely on this group.
         */
        public static final int GradientColor_android_type = 5230;
        public static final int GradientColor_android_tileMode = 5234;
        /**
         * The GridLayout group runs without gaps from 5242 to 5248, seven values for seven fields.
         */
        public static final int GridLayout_alignmentMode = 5242;
        public static final int GridLayout_columnCount = 5243;
        public static final int GridLayout_columnOrderPreserved = 5244;
        public static final int GridLayout_orientation = 5245;
        public static final int GridLayout_rowCount = 5246;
        public static final int GridLayout_rowOrderPreserved = 5247;
        public static final int GridLayout_useDefaultMargins = 5248;
        /**
         * Declaration order does not match numeric order. Here layout_height is 5250 while
         * layout_width, declared next, is 5249. The GridLayout_Layout group as a whole covers 5249
         * to 5262. Look up each field's own value rather than inferring it from its position.
         */
        public static final int GridLayout_Layout_android_layout_height = 5250;
        public static final int GridLayout_Layout_android_layout_width = 5249;
        public static final int GridLayout_Layout_android_layout_margin = 5251;
        /**
         * Within the margin fields the numbers are not in the order they are declared: margin
         * 5251, marginLeft 5252, marginTop 5253, marginRight 5254, marginBottom 5255.
         */
        public static final int GridLayout_Layout_android_layout_marginBottom = 5255;
        public static final int GridLayout_Layout_android_layout_marginLeft = 5252;
        public static final int GridLayout_Layout_android_layout_marginRight = 5254;
        public static final int GridLayout_Layout_android_layout_marginTop = 5253;
        public static final int GridLayout_Layout_layout_column = 5256;
        public static final int GridLayout_Layout_layout_columnSpan = 5257;
        public static final int GridLayout_Layout_layout_columnWeight = 5258;
        public static final int GridLayout_Layout_layout_gravity = 5259;
        public static final int GridLayout_Layout_layout_row = 5260;
        public static final int GridLayout_Layout_layout_rowSpan = 5261;
        public static final int GridLayout_Layout_layout_rowWeight = 5262;
        public static final int ImageFilterView_altSrc = 5263;
        public static final int ImageFilterView_blendSrc = 5264;
        public static final int ImageFilterView_brightness = 5265;
        public static final int ImageFilterView_contrast = 5266;
        public static final int ImageFilterView_crossfade = 5267;
        public static final int ImageFilterView_imagePanX = 5268;
        public static final int ImageFilterView_imagePanY = 5269;
        public static final int ImageFilterView_imageRotate = 5270;
        public static final int ImageFilterView_imageZoom = 5271;
        public static final int ImageFilterView_overlay = 5272;
        public static final int ImageFilterView_round = 5273;
        public static final int ImageFilterView_roundPercent = 5274;
        public static final int ImageFilterView_saturation = 5275;
        public static final int ImageFilterView_warmth = 5276;
        /**
         * Insets has three fields, 5277 to 5279. The next group starts at 5280.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 5277;
        public static final int Insets_paddingLeftSystemWindowInsets = 5278;
        public static final int Insets_paddingRightSystemWindowInsets = 5279;
        /**
         * The KeyAttribute group spans 5280 to 5298. Its lowest value, android_alpha at 5280, is
         * declared after the four fields listed first (5281 to 5284), and android_elevation at
         * 5291 is declared before the scale and translationZ fields. Keep the values unchanged if
         * the fields are reordered.
         */
        public static final int KeyAttribute_android_transformPivotX = 5281;
        public static final int KeyAttribute_android_transformPivotY = 5282;
        public static final int KeyAttribute_android_translationX = 5283;
        public static final int KeyAttribute_android_translationY = 5284;
        public static final int KeyAttribute_android_alpha = 5280;
        public static final int KeyAttribute_android_elevation = 5291;
        public static final int KeyAttribute_android_rotation = 5287;
        public static final int KeyAttribute_android_rotationX = 5288;
        public static final int KeyAttribute_android_rotationY = 5289;
        public static final int KeyAttribute_android_scaleX = 5285;
        public static final int KeyAttribute_android_scaleY = 5286;
        public static final int KeyAttribute_android_translationZ = 5290;
        /**
         * Among the non-android KeyAttribute fields, motionTarget (5295) comes before
         * motionProgress (5294), and transformPivotTarget (5296) is declared last though it falls
         * between them. Declaration order again differs from numeric order.
         */
        public static final int KeyAttribute_curveFit = 5292;
        public static final int KeyAttribute_framePosition = 5293;
        public static final int KeyAttribute_motionTarget = 5295;
        public static final int KeyAttribute_motionProgress = 5294;
        public static final int KeyAttribute_transitionEasing = 5297;
        public static final int KeyAttribute_transitionPathRotate = 5298;
        public static final int KeyAttribute_transformPivotTarget = 5296;
        /**
         * KeyCycle spans 5299 to 5319 with one value per field. The translation fields (5300,
         * 5301) are numbered below scale and rotation even though they are declared after them.
         */
        public static final int KeyCycle_android_alpha = 5299;
        public static final int KeyCycle_android_elevation = 5308;
        public static final int KeyCycle_android_rotation = 5304;
        public static final int KeyCycle_android_rotationX = 5305;
        public static final int KeyCycle_android_rotationY = 5306;
        public static final int KeyCycle_android_scaleX = 5302;
        public static final int KeyCycle_android_scaleY = 5303;
        public static final int KeyCycle_android_translationX = 5300;
        public static final int KeyCycle_android_translationY = 5301;
        public static final int KeyCycle_android_translationZ = 5307;
        public static final int KeyCycle_curveFit = 5309;
        public static final int KeyCycle_framePosition = 5310;
        public static final int KeyCycle_motionTarget = 5312;
        public static final int KeyCycle_motionProgress = 5311;
        public static final int KeyCycle_transitionEasing = 5313;
        public static final int KeyCycle_transitionPathRotate = 5314;
        public static final int KeyCycle_waveOffset = 5315;
        public static final int KeyCycle_wavePeriod = 5316;
        public static final int KeyCycle_wavePhase = 5317;
        public static final int KeyCycle_waveShape = 5318;
        public static final int KeyCycle_waveVariesBy = 5319;
        /**
         * KeyPosition spans 5320 to 5331. The percent and size fields run in reverse of their
         * declaration order: sizePercent 5330, percentX 5328, percentY 5329, percentWidth 5327,
         * percentHeight 5326.
         */
        public static final int KeyPosition_curveFit = 5320;
        public static final int KeyPosition_drawPath = 5321;
        public static final int KeyPosition_framePosition = 5322;
        public static final int KeyPosition_keyPositionType = 5323;
        public static final int KeyPosition_motionTarget = 5324;
        public static final int KeyPosition_pathMotionArc = 5325;
        public static final int KeyPosition_sizePercent = 5330;
        public static final int KeyPosition_percentX = 5328;
        public static final int KeyPosition_percentY = 5329;
        public static final int KeyPosition_percentWidth = 5327;
        public static final int KeyPosition_percentHeight = 5326;
        public static final int KeyPosition_transitionEasing = 5331;
        /**
         * KeyTimeCycle spans 5332 to 5352. It mirrors KeyCycle's android fields at an offset of
         * 33, for example alpha 5299 versus 5332. Its wave fields differ, though: waveDecay is
         * present and waveVariesBy is not.
         */
        public static final int KeyTimeCycle_android_alpha = 5332;
        public static final int KeyTimeCycle_android_elevation = 5341;
        public static final int KeyTimeCycle_android_rotation = 5337;
        public static final int KeyTimeCycle_android_rotationX = 5338;
        public static final int KeyTimeCycle_android_rotationY = 5339;
        public static final int KeyTimeCycle_android_scaleX = 5335;
        public static final int KeyTimeCycle_android_scaleY = 5336;
        public static final int KeyTimeCycle_android_translationX = 5333;
        public static final int KeyTimeCycle_android_translationY = 5334;
        public static final int KeyTimeCycle_android_translationZ = 5340;
        public static final int KeyTimeCycle_curveFit = 5342;
        public static final int KeyTimeCycle_framePosition = 5343;
        public static final int KeyTimeCycle_motionTarget = 5345;
        public static final int KeyTimeCycle_motionProgress = 5344;
        public static final int KeyTimeCycle_transitionEasing = 5346;
        public static final int KeyTimeCycle_transitionPathRotate = 5347;
        public static final int KeyTimeCycle_waveDecay = 5348;
        public static final int KeyTimeCycle_waveOffset = 5349;
        public static final int KeyTimeCycle_wavePeriod = 5350;
        public static final int KeyTimeCycle_wavePhase = 5351;
        public static final int KeyTimeCycle_waveShape = 5352;
        /**
         * KeyTrigger spans 5353 to 5365. triggerReceiver, declared last, holds 5361, which sits
         * between triggerId (5360) and triggerSlack (5362).
         */
        public static final int KeyTrigger_framePosition = 5353;
        public static final int KeyTrigger_motionTarget = 5354;
        public static final int KeyTrigger_motion_triggerOnCollision = 5356;
        public static final int KeyTrigger_motion_postLayoutCollision = 5355;
        public static final int KeyTrigger_onCross = 5357;
        public static final int KeyTrigger_onNegativeCross = 5358;
        public static final int KeyTrigger_onPositiveCross = 5359;
        public static final int KeyTrigger_triggerId = 5360;
        public static final int KeyTrigger_triggerSlack = 5362;
        public static final int KeyTrigger_viewTransitionOnCross = 5363;
        /**
         * viewTransitionOnPositiveCross is 5365 and viewTransitionOnNegativeCross is 5364, so they
         * are numbered in the reverse of their declaration order.
         */
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 5365;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 5364;
        public static final int KeyTrigger_triggerReceiver = 5361;
        /**
         * Layout is the largest group here, running without gaps from 5366 to 5440: 75 values for
         * 75 fields, in declaration order.
         */
        public static final int Layout_android_orientation = 5366;
        public static final int Layout_android_layout_width = 5367;
        public static final int Layout_android_layout_height = 5368;
        public static final int Layout_android_layout_marginLeft = 5369;
        public static final int Layout_android_layout_marginTop = 5370;
        public static final int Layout_android_layout_marginRight = 5371;
        public static final int Layout_android_layout_marginBottom = 5372;
        public static final int Layout_android_layout_marginStart = 5373;
        public static final int Layout_android_layout_marginEnd = 5374;
        public static final int Layout_barrierAllowsGoneWidgets = 5375;
        public static final int Layout_barrierDirection = 5376;
        public static final int Layout_barrierMargin = 5377;
        public static final int Layout_chainUseRtl = 5378;
        public static final int Layout_constraint_referenced_ids = 5379;
        public static final int Layout_constraint_referenced_tags = 5380;
        public static final int Layout_layout_constrainedHeight = 5381;
        public static final int Layout_layout_constrainedWidth = 5382;
        public static final int Layout_layout_constraintBaseline_creator = 5383;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 5384;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 5385;
        public static final int Layout_layout_constraintBaseline_toTopOf = 5386;
        public static final int Layout_layout_constraintBottom_creator = 5387;
        public static final int Layout_layout_constraintBottom_toBottomOf = 5388;
        public static final int Layout_layout_constraintBottom_toTopOf = 5389;
        public static final int Layout_layout_constraintCircle = 5390;
        public static final int Layout_layout_constraintCircleAngle = 5391;
        public static final int Layout_layout_constraintCircleRadius = 5392;
        public static final int Layout_layout_constraintDimensionRatio = 5393;
        public static final int Layout_layout_constraintEnd_toEndOf = 5394;
        public static final int Layout_layout_constraintEnd_toStartOf = 5395;
        public static final int Layout_layout_constraintGuide_begin = 5396;
        public static final int Layout_layout_constraintGuide_end = 5397;
        public static final int Layout_layout_constraintGuide_percent = 5398;
        public static final int Layout_layout_constraintHeight = 5399;
        public static final int Layout_layout_constraintHeight_default = 5400;
        public static final int Layout_layout_constraintHeight_max = 5401;
        public static final int Layout_layout_constraintHeight_min = 5402;
        public static final int Layout_layout_constraintHeight_percent = 5403;
        public static final int Layout_layout_constraintHorizontal_bias = 5404;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 5405;
        public static final int Layout_layout_constraintHorizontal_weight = 5406;
        public static final int Layout_layout_constraintLeft_creator = 5407;
        public static final int Layout_layout_constraintLeft_toLeftOf = 5408;
        public static final int Layout_layout_constraintLeft_toRightOf = 5409;
        public static final int Layout_layout_constraintRight_creator = 5410;
        public static final int Layout_layout_constraintRight_toLeftOf = 5411;
        public static final int Layout_layout_constraintRight_toRightOf = 5412;
        public static final int Layout_layout_constraintStart_toEndOf = 5413;
        public static final int Layout_layout_constraintStart_toStartOf = 5414;
        public static final int Layout_layout_constraintTop_creator = 5415;
        public static final int Layout_layout_constraintTop_toBottomOf = 5416;
        public static final int Layout_layout_constraintTop_toTopOf = 5417;
        public static final int Layout_layout_constraintVertical_bias = 5418;
        public static final int Layout_layout_constraintVertical_chainStyle = 5419;
        public static final int Layout_layout_constraintVertical_weight = 5420;
        public static final int Layout_layout_constraintWidth = 5421;
        public static final int Layout_layout_constraintWidth_default = 5422;
        public static final int Layout_layout_constraintWidth_max = 5423;
        public static final int Layout_layout_constraintWidth_min = 5424;
        public static final int Layout_layout_constraintWidth_percent = 5425;
        public static final int Layout_layout_editor_absoluteX = 5426;
        public static final int Layout_layout_editor_absoluteY = 5427;
        public static final int Layout_layout_goneMarginBaseline = 5428;
        public static final int Layout_layout_goneMarginBottom = 5429;
        public static final int Layout_layout_goneMarginEnd = 5430;
        public static final int Layout_layout_goneMarginLeft = 5431;
        public static final int Layout_layout_goneMarginRight = 5432;
        public static final int Layout_layout_goneMarginStart = 5433;
        public static final int Layout_layout_goneMarginTop = 5434;
        public static final int Layout_layout_marginBaseline = 5435;
        public static final int Layout_layout_wrapBehaviorInParent = 5436;
        public static final int Layout_maxHeight = 5437;
        public static final int Layout_maxWidth = 5438;
        public static final int Layout_minHeight = 5439;
        public static final int Layout_minWidth = 5440;
        /**
         * LinearLayoutCompat spans 5441 to 5449. Its nested Layout group follows at 5450 to 5453,
         * where layout_gravity (5450) is declared third but numbered first.
         */
        public static final int LinearLayoutCompat_android_gravity = 5441;
        public static final int LinearLayoutCompat_android_orientation = 5442;
        public static final int LinearLayoutCompat_android_baselineAligned = 5443;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5444;
        public static final int LinearLayoutCompat_android_weightSum = 5445;
        public static final int LinearLayoutCompat_divider = 5446;
        public static final int LinearLayoutCompat_dividerPadding = 5447;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5448;
        public static final int LinearLayoutCompat_showDividers = 5449;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5451;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5452;
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5450;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5453;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 5454;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 5455;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5456;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5457;
        public static final int LoadingImageView_circleCrop = 5458;
        public static final int LoadingImageView_imageAspectRatio = 5459;
        public static final int LoadingImageView_imageAspectRatioAdjust = 5460;
        /**
         * MaterialAlertDialog covers 5461 to 5464. MaterialAlertDialogTheme follows at 5465 to
         * 5469, and its body text style (5465) is declared last but holds the lowest value.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 5461;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 5462;
        public static final int MaterialAlertDialog_backgroundInsetStart = 5463;
        public static final int MaterialAlertDialog_backgroundInsetTop = 5464;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5466;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5469;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5467;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5468;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5465;
        public static final int MaterialAutoCompleteTextView_android_inputType = 5470;
        /**
         * MaterialButton spans 5471 to 5491. android_background holds the lowest value, 5471, yet
         * is declared at the end of the group. strokeColor (5490) and elevation (5480) are also
         * declared out of numeric order.
         */
        public static final int MaterialButton_android_checkable = 5476;
        public static final int MaterialButton_android_insetLeft = 5472;
        public static final int MaterialButton_android_insetRight = 5473;
        public static final int MaterialButton_android_insetTop = 5474;
        public static final int MaterialButton_android_insetBottom = 5475;
        public static final int MaterialButton_backgroundTint = 5477;
        public static final int MaterialButton_backgroundTintMode = 5478;
        public static final int MaterialButton_cornerRadius = 5479;
        public static final int MaterialButton_strokeColor = 5490;
        public static final int MaterialButton_icon = 5481;
        public static final int MaterialButton_iconGravity = 5482;
        public static final int MaterialButton_iconPadding = 5483;
        public static final int MaterialButton_iconSize = 5484;
        public static final int MaterialButton_iconTint = 5485;
        public static final int MaterialButton_iconTintMode = 5486;
        public static final int MaterialButton_elevation = 5480;
        public static final int MaterialButton_rippleColor = 5487;
        public static final int MaterialButton_shapeAppearance = 5488;
        public static final int MaterialButton_shapeAppearanceOverlay = 5489;
        public static final int MaterialButton_strokeWidth = 5491;
        public static final int MaterialButton_android_background = 5471;
        public static final int MaterialButtonToggleGroup_checkedButton = 5492;
        public static final int MaterialButtonToggleGroup_selectionRequired = 5493;
        public static final int MaterialButtonToggleGroup_singleSelection = 5494;
        /**
         * MaterialCalendar spans 5495 to 5504. dayStyle is declared first but holds 5498.
         */
        public static final int MaterialCalendar_dayStyle = 5498;
        public static final int MaterialCalendar_android_windowFullscreen = 5495;
        public static final int MaterialCalendar_dayInvalidStyle = 5496;
        public static final int MaterialCalendar_daySelectedStyle = 5497;
        public static final int MaterialCalendar_dayTodayStyle = 5499;
        public static final int MaterialCalendar_nestedScrollable = 5500;
        public static final int MaterialCalendar_rangeFillColor = 5501;
        public static final int MaterialCalendar_yearSelectedStyle = 5502;
        public static final int MaterialCalendar_yearStyle = 5503;
        public static final int MaterialCalendar_yearTodayStyle = 5504;
        public static final int MaterialCalendarItem_android_insetLeft = 5505;
        public static final int MaterialCalendarItem_android_insetRight = 5506;
        public static final int MaterialCalendarItem_android_insetTop = 5507;
        public static final int MaterialCalendarItem_android_insetBottom = 5508;
        public static final int MaterialCalendarItem_itemFillColor = 5509;
        public static final int MaterialCalendarItem_itemShapeAppearance = 5510;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 5511;
        public static final int MaterialCalendarItem_itemStrokeColor = 5512;
        public static final int MaterialCalendarItem_itemStrokeWidth = 5513;
        public static final int MaterialCalendarItem_itemTextColor = 5514;
        /**
         * MaterialCardView spans 5515 to 5526. cardForegroundColor holds 5516 but is declared
         * last, and strokeColor (5525) sits below strokeWidth (5526).
         */
        public static final int MaterialCardView_android_checkable = 5515;
        public static final int MaterialCardView_checkedIcon = 5517;
        public static final int MaterialCardView_checkedIconMargin = 5518;
        public static final int MaterialCardView_checkedIconSize = 5519;
        public static final int MaterialCardView_checkedIconTint = 5520;
        public static final int MaterialCardView_rippleColor = 5521;
        public static final int MaterialCardView_shapeAppearance = 5522;
        public static final int MaterialCardView_shapeAppearanceOverlay = 5523;
        public static final int MaterialCardView_state_dragged = 5524;
        public static final int MaterialCardView_strokeWidth = 5526;
        public static final int MaterialCardView_strokeColor = 5525;
        public static final int MaterialCardView_cardForegroundColor = 5516;
        public static final int MaterialCheckBox_buttonTint = 5527;
        public static final int MaterialCheckBox_useMaterialThemeColors = 5528;
        public static final int MaterialRadioButton_buttonTint = 5529;
        public static final int MaterialRadioButton_useMaterialThemeColors = 5530;
        public static final int MaterialShape_shapeAppearance = 5531;
        public static final int MaterialShape_shapeAppearanceOverlay = 5532;
        public static final int MaterialTextAppearance_android_letterSpacing = 5533;
        public static final int MaterialTextAppearance_android_lineHeight = 5534;
        public static final int MaterialTextAppearance_lineHeight = 5535;
        /**
         * MaterialTextView numbers android_textAppearance (5536) below android_lineHeight (5537),
         * even though it is declared second.
         */
        public static final int MaterialTextView_android_lineHeight = 5537;
        public static final int MaterialTextView_android_textAppearance = 5536;
        public static final int MaterialTextView_lineHeight = 5538;
        public static final int MaterialTimePicker_clockIcon = 5539;
        public static final int MaterialTimePicker_keyboardIcon = 5540;
        public static final int MaterialToolbar_navigationIconTint = 5541;
        /**
         * MediaRouteButton spans 5542 to 5546. externalRouteEnabledDrawable holds 5544 but is
         * declared last.
         */
        public static final int MediaRouteButton_android_minWidth = 5542;
        public static final int MediaRouteButton_android_minHeight = 5543;
        public static final int MediaRouteButton_externalRouteEnabledDrawableStatic = 5545;
        public static final int MediaRouteButton_mediaRouteButtonTint = 5546;
        public static final int MediaRouteButton_externalRouteEnabledDrawable = 5544;
        public static final int MenuGroup_android_enabled = 5547;
        public static final int MenuGroup_android_id = 5548;
        public static final int MenuGroup_android_visible = 5549;
        public static final int MenuGroup_android_menuCategory = 5550;
        public static final int MenuGroup_android_orderInCategory = 5551;
        public static final int MenuGroup_android_checkableBehavior = 5552;
        public static final int MenuItem_android_icon = 5553;
        public static final int MenuItem_android_enabled = 5554;
        public static final int MenuItem_android_id = 5555;
        public static final int MenuItem_android_checked = 5556;
        public static final int MenuItem_android_visible = 5557;
        public static final int MenuItem_android_menuCategory = 5558;
        public static final int MenuItem_android_orderInCategory = 5559;
        public static final int MenuItem_android_title = 5560;
        public static final int MenuItem_android_titleCondensed = 5561;
        public static final int MenuItem_android_alphabeticShortcut = 5562;
        public static final int MenuItem_android_numericShortcut = 5563;
        public static final int MenuItem_android_checkable = 5564;
        public static final int MenuItem_android_onClick = 5565;
        /**
         * For the non-android MenuItem fields the values do not follow declaration order.
         * showAsAction is 5574 though listed first, and the group ends at tooltipText, 5575.
         */
        public static final int MenuItem_showAsAction = 5574;
        public static final int MenuItem_actionLayout = 5566;
        public static final int MenuItem_actionViewClass = 5568;
        public static final int MenuItem_actionProviderClass = 5567;
        public static final int MenuItem_alphabeticModifiers = 5569;
        public static final int MenuItem_contentDescription = 5570;
        public static final int MenuItem_iconTintMode = 5572;
        public static final int MenuItem_iconTint = 5571;
        public static final int MenuItem_numericModifiers = 5573;
        public static final int MenuItem_tooltipText = 5575;
        public static final int MenuView_android_windowAnimationStyle = 5576;
        public static final int MenuView_android_itemTextAppearance = 5577;
        public static final int MenuView_android_horizontalDivider = 5578;
        public static final int MenuView_android_verticalDivider = 5579;
        public static final int MenuView_android_headerBackground = 5580;
        public static final int MenuView_android_itemBackground = 5581;
        public static final int MenuView_android_itemIconDisabledAlpha = 5582;
        public static final int MenuView_preserveIconSpacing = 5583;
        public static final int MenuView_subMenuArrow = 5584;
        /**
         * MockView runs from 5585 to 5590 and ends the shown range. Together the groups cover 5230
         * to 5590, with the values 5231 to 5233 and 5235 to 5241 absent.
         */
        public static final int MockView_mock_diagonalsColor = 5585;
        public static final int MockView_mock_label = 5586;
        public static final int MockView_mock_labelBackgroundColor = 5587;
        public static final int MockView_mock_labelColor = 5588;
        public static final int MockView_mock_showDiagonals = 5589;
        public static final int MockView_mock_showLabel = 5590;
    }
}
