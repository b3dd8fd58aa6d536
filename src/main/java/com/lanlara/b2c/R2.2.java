package com.lanlara.b2c;

/**
 * Holds integer constants keyed by name. Every field is static final and set to a literal, so each
 * is a compile-time constant that the Java compiler copies into any class that reads it. If a
 * value here changes, every class that uses it must be recompiled, or it will keep the old number.
 */
public final class R2 {

    /**
     * Names follow the pattern Group_attribute, for example
     * ConstraintSet_layout_constraintTop_toTopOf. Each group uses one block of consecutive
     * numbers, though the fields are not declared in numeric order. The same attribute name in two
     * groups is a separate constant with its own value: elevation is 5176 under
     * ExtendedFloatingActionButton and 5187 under FloatingActionButton. Pick the constant by its
     * group prefix, not by the attribute suffix alone.
     */
    public static final class styleable {

        /**
         * The ExtendedFloatingActionButton block runs from 5175 to 5182. The two Behavior_Layout
         * entries, 5181 and 5182, sit at the end of that range even though they are listed first.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5181;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5182;
        public static final int ExtendedFloatingActionButton_collapsedSize = 5175;
        public static final int ExtendedFloatingActionButton_elevation = 5176;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 5177;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 5178;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 5179;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5180;
        /**
         * FloatingActionButton covers 5183 to 5199. Its Behavior_Layout entry is 5200, right after
         * that run and just before FlowLayout starts at 5201.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5200;
        public static final int FloatingActionButton_android_enabled = 5183;
        public static final int FloatingActionButton_backgroundTint = 5184;
        public static final int FloatingActionButton_backgroundTintMode = 5185;
        public static final int FloatingActionButton_borderWidth = 5186;
        public static final int FloatingActionButton_elevation = 5187;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 5188;
        public static final int FloatingActionButton_fabCustomSize = 5189;
        public static final int FloatingActionButton_fabSize = 5190;
        public static final int FloatingActionButton_hideMotionSpec = 5191;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5192;
        public static final int FloatingActionButton_maxImageSize = 5193;
        public static final int FloatingActionButton_pressedTranslationZ = 5194;
        public static final int FloatingActionButton_rippleColor = 5195;
        public static final int FloatingActionButton_shapeAppearance = 5196;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 5197;
        public static final int FloatingActionButton_showMotionSpec = 5198;
        public static final int FloatingActionButton_useCompatPadding = 5199;
        /**
         * GradientColorItem, 5240 and 5241, directly follows the GradientColor block of 5228 to
         * 5239. The two groups are still separate name prefixes.
         */
        public static final int GradientColorItem_android_color = 5240;
        public static final int GradientColorItem_android_offset = 5241;
        /**
         * GradientColor values are not in declaration order. For example, startColor is 5228,
         * endColor is 5229 and centerX is 5231, while centerColor is 5235. Code that walks these
         * by arithmetic on the values cannot rely on the order they are written in.
         */
        public static final int GradientColor_android_centerColor = 5235;
        public static final int GradientColor_android_centerX = 5231;
        public static final int GradientColor_android_centerY = 5232;
        public static final int GradientColor_android_endColor = 5229;
        public static final int GradientColor_android_endX = 5238;
        public static final int GradientColor_android_endY = 5239;
        public static final int GradientColor_android_gradientRadius = 5233;
        public static final int GradientColor_android_startColor = 5228;
        public static final int GradientColor_android_startX = 5236;
        public static final int GradientColor_android_startY = 5237;
        /**
         * ConstraintSet spans 5026 to 5146, but 5054 and 5055 are not assigned to any field in
         * this group. The android_ entries take 5026 to 5053, and the remaining entries run
         * without gaps from 5056 in alphabetical order.
         */
        public static final int ConstraintSet_android_id = 5027;
        public static final int ConstraintSet_android_layout_height = 5030;
        public static final int ConstraintSet_android_layout_marginBottom = 5034;
        /**
         * marginEnd (5052) and marginStart (5051) fall outside the run of the other margins, 5031
         * to 5034. A range check over the margin values would miss them.
         */
        public static final int ConstraintSet_android_layout_marginEnd = 5052;
        public static final int ConstraintSet_android_layout_marginLeft = 5031;
        public static final int ConstraintSet_android_layout_marginRight = 5033;
        public static final int ConstraintSet_android_layout_marginStart = 5051;
        public static final int ConstraintSet_android_layout_marginTop = 5032;
        public static final int ConstraintSet_android_layout_width = 5029;
        public static final int ConstraintSet_android_maxHeight = 5036;
        public static final int ConstraintSet_android_maxWidth = 5035;
        public static final int ConstraintSet_android_minHeight = 5038;
        public static final int ConstraintSet_android_minWidth = 5037;
        public static final int ConstraintSet_android_orientation = 5026;
        public static final int ConstraintSet_android_pivotX = 5039;
        public static final int ConstraintSet_android_pivotY = 5040;
        public static final int ConstraintSet_android_rotation = 5048;
        public static final int ConstraintSet_android_rotationX = 5049;
        public static final int ConstraintSet_android_rotationY = 5050;
        public static final int ConstraintSet_android_scaleX = 5046;
        public static final int ConstraintSet_android_scaleY = 5047;
        public static final int ConstraintSet_android_transformPivotX = 5042;
        public static final int ConstraintSet_android_transformPivotY = 5043;
        public static final int ConstraintSet_android_translationX = 5044;
        public static final int ConstraintSet_android_translationY = 5045;
        public static final int ConstraintSet_android_translationZ = 5053;
        public static final int ConstraintSet_android_visibility = 5028;
        /**
         * From this field onward, ConstraintSet values go up by one per field, in the order the
         * fields are listed, through transitionPathRotate at 5146.
         */
        public static final int ConstraintSet_animateCircleAngleTo = 5056;
        public static final int ConstraintSet_animateRelativeTo = 5057;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5058;
        public static final int ConstraintSet_barrierDirection = 5059;
        public static final int ConstraintSet_barrierMargin = 5060;
        public static final int ConstraintSet_chainUseRtl = 5061;
        public static final int ConstraintSet_constraint_referenced_ids = 5062;
        public static final int ConstraintSet_constraint_referenced_tags = 5063;
        /**
         * ConstraintSet has deriveConstraintsFrom, but Constraint does not. From this point the
         * offsets between the two groups differ, so the value of a Constraint_ field cannot be
         * found by adding a fixed number to its ConstraintSet_ twin.
         */
        public static final int ConstraintSet_deriveConstraintsFrom = 5064;
        public static final int ConstraintSet_drawPath = 5065;
        public static final int ConstraintSet_flow_firstHorizontalBias = 5066;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 5067;
        public static final int ConstraintSet_flow_firstVerticalBias = 5068;
        public static final int ConstraintSet_flow_firstVerticalStyle = 5069;
        public static final int ConstraintSet_flow_horizontalAlign = 5070;
        public static final int ConstraintSet_flow_horizontalBias = 5071;
        public static final int ConstraintSet_flow_horizontalGap = 5072;
        public static final int ConstraintSet_flow_horizontalStyle = 5073;
        public static final int ConstraintSet_flow_lastHorizontalBias = 5074;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 5075;
        public static final int ConstraintSet_flow_lastVerticalBias = 5076;
        public static final int ConstraintSet_flow_lastVerticalStyle = 5077;
        public static final int ConstraintSet_flow_maxElementsWrap = 5078;
        public static final int ConstraintSet_flow_verticalAlign = 5079;
        public static final int ConstraintSet_flow_verticalBias = 5080;
        public static final int ConstraintSet_flow_verticalGap = 5081;
        public static final int ConstraintSet_flow_verticalStyle = 5082;
        public static final int ConstraintSet_flow_wrapMode = 5083;
        public static final int ConstraintSet_layout_constrainedHeight = 5084;
        public static final int ConstraintSet_layout_constrainedWidth = 5085;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5086;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5087;
        public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 5088;
        public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 5089;
        public static final int ConstraintSet_layout_constraintBottom_creator = 5090;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5091;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5092;
        public static final int ConstraintSet_layout_constraintCircle = 5093;
        public static final int ConstraintSet_layout_constraintCircleAngle = 5094;
        public static final int ConstraintSet_layout_constraintCircleRadius = 5095;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 5096;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5097;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5098;
        public static final int ConstraintSet_layout_constraintGuide_begin = 5099;
        public static final int ConstraintSet_layout_constraintGuide_end = 5100;
        public static final int ConstraintSet_layout_constraintGuide_percent = 5101;
        public static final int ConstraintSet_layout_constraintHeight_default = 5102;
        public static final int ConstraintSet_layout_constraintHeight_max = 5103;
        public static final int ConstraintSet_layout_constraintHeight_min = 5104;
        public static final int ConstraintSet_layout_constraintHeight_percent = 5105;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 5106;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5107;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 5108;
        public static final int ConstraintSet_layout_constraintLeft_creator = 5109;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5110;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5111;
        public static final int ConstraintSet_layout_constraintRight_creator = 5112;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5113;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 5114;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 5115;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 5116;
        public static final int ConstraintSet_layout_constraintTag = 5117;
        public static final int ConstraintSet_layout_constraintTop_creator = 5118;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5119;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 5120;
        public static final int ConstraintSet_layout_constraintVertical_bias = 5121;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5122;
        public static final int ConstraintSet_layout_constraintVertical_weight = 5123;
        public static final int ConstraintSet_layout_constraintWidth_default = 5124;
        public static final int ConstraintSet_layout_constraintWidth_max = 5125;
        public static final int ConstraintSet_layout_constraintWidth_min = 5126;
        public static final int ConstraintSet_layout_constraintWidth_percent = 5127;
        public static final int ConstraintSet_layout_editor_absoluteX = 5128;
        public static final int ConstraintSet_layout_editor_absoluteY = 5129;
        public static final int ConstraintSet_layout_goneMarginBaseline = 5130;
        public static final int ConstraintSet_layout_goneMarginBottom = 5131;
        public static final int ConstraintSet_layout_goneMarginEnd = 5132;
        public static final int ConstraintSet_layout_goneMarginLeft = 5133;
        public static final int ConstraintSet_layout_goneMarginRight = 5134;
        public static final int ConstraintSet_layout_goneMarginStart = 5135;
        public static final int ConstraintSet_layout_goneMarginTop = 5136;
        public static final int ConstraintSet_layout_marginBaseline = 5137;
        public static final int ConstraintSet_layout_wrapBehaviorInParent = 5138;
        public static final int ConstraintSet_motionProgress = 5139;
        public static final int ConstraintSet_motionStagger = 5140;
        public static final int ConstraintSet_pathMotionArc = 5141;
        public static final int ConstraintSet_pivotAnchor = 5142;
        public static final int ConstraintSet_polarRelativeTo = 5143;
        public static final int ConstraintSet_quantizeMotionSteps = 5144;
        public static final int ConstraintSet_transitionEasing = 5145;
        public static final int ConstraintSet_transitionPathRotate = 5146;
        /**
         * Constraint is the lowest block shown, running from 4677 to 4799 with no gaps. Its
         * android_ entries take 4677 to 4703, and the rest run alphabetically from 4704.
         */
        public static final int Constraint_android_alpha = 4690;
        public static final int Constraint_android_elevation = 4703;
        public static final int Constraint_android_id = 4678;
        public static final int Constraint_android_layout_height = 4681;
        public static final int Constraint_android_layout_marginBottom = 4685;
        public static final int Constraint_android_layout_marginEnd = 4701;
        public static final int Constraint_android_layout_marginLeft = 4682;
        public static final int Constraint_android_layout_marginRight = 4684;
        public static final int Constraint_android_layout_marginStart = 4700;
        public static final int Constraint_android_layout_marginTop = 4683;
        public static final int Constraint_android_layout_width = 4680;
        public static final int Constraint_android_maxHeight = 4687;
        public static final int Constraint_android_maxWidth = 4686;
        public static final int Constraint_android_minHeight = 4689;
        public static final int Constraint_android_minWidth = 4688;
        public static final int Constraint_android_orientation = 4677;
        public static final int Constraint_android_rotation = 4697;
        public static final int Constraint_android_rotationX = 4698;
        public static final int Constraint_android_rotationY = 4699;
        public static final int Constraint_android_scaleX = 4695;
        public static final int Constraint_android_scaleY = 4696;
        public static final int Constraint_android_transformPivotX = 4691;
        public static final int Constraint_android_transformPivotY = 4692;
        public static final int Constraint_android_translationX = 4693;
        public static final int Constraint_android_translationY = 4694;
        public static final int Constraint_android_translationZ = 4702;
        public static final int Constraint_android_visibility = 4679;
        public static final int Constraint_animateCircleAngleTo = 4704;
        public static final int Constraint_animateRelativeTo = 4705;
        public static final int Constraint_barrierAllowsGoneWidgets = 4706;
        public static final int Constraint_barrierDirection = 4707;
        public static final int Constraint_barrierMargin = 4708;
        public static final int Constraint_chainUseRtl = 4709;
        public static final int Constraint_constraint_referenced_ids = 4710;
        public static final int Constraint_constraint_referenced_tags = 4711;
        public static final int Constraint_drawPath = 4712;
        public static final int Constraint_flow_firstHorizontalBias = 4713;
        public static final int Constraint_flow_firstHorizontalStyle = 4714;
        public static final int Constraint_flow_firstVerticalBias = 4715;
        public static final int Constraint_flow_firstVerticalStyle = 4716;
        public static final int Constraint_flow_horizontalAlign = 4717;
        public static final int Constraint_flow_horizontalBias = 4718;
        public static final int Constraint_flow_horizontalGap = 4719;
        public static final int Constraint_flow_horizontalStyle = 4720;
        public static final int Constraint_flow_lastHorizontalBias = 4721;
        public static final int Constraint_flow_lastHorizontalStyle = 4722;
        public static final int Constraint_flow_lastVerticalBias = 4723;
        public static final int Constraint_flow_lastVerticalStyle = 4724;
        public static final int Constraint_flow_maxElementsWrap = 4725;
        public static final int Constraint_flow_verticalAlign = 4726;
        public static final int Constraint_flow_verticalBias = 4727;
        public static final int Constraint_flow_verticalGap = 4728;
        public static final int Constraint_flow_verticalStyle = 4729;
        public static final int Constraint_flow_wrapMode = 4730;
        public static final int Constraint_layout_constrainedHeight = 4731;
        public static final int Constraint_layout_constrainedWidth = 4732;
        public static final int Constraint_layout_constraintBaseline_creator = 4733;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 4734;
        public static final int Constraint_layout_constraintBaseline_toBottomOf = 4735;
        public static final int Constraint_layout_constraintBaseline_toTopOf = 4736;
        public static final int Constraint_layout_constraintBottom_creator = 4737;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 4738;
        public static final int Constraint_layout_constraintBottom_toTopOf = 4739;
        public static final int Constraint_layout_constraintCircle = 4740;
        public static final int Constraint_layout_constraintCircleAngle = 4741;
        public static final int Constraint_layout_constraintCircleRadius = 4742;
        public static final int Constraint_layout_constraintDimensionRatio = 4743;
        public static final int Constraint_layout_constraintEnd_toEndOf = 4744;
        public static final int Constraint_layout_constraintEnd_toStartOf = 4745;
        public static final int Constraint_layout_constraintGuide_begin = 4746;
        public static final int Constraint_layout_constraintGuide_end = 4747;
        public static final int Constraint_layout_constraintGuide_percent = 4748;
        /**
         * Constraint has layout_constraintHeight and layout_constraintWidth as separate entries,
         * 4749 and 4772. ConstraintSet has no matching fields, which is another reason the two
         * groups do not line up.
         */
        public static final int Constraint_layout_constraintHeight = 4749;
        public static final int Constraint_layout_constraintHeight_default = 4750;
        public static final int Constraint_layout_constraintHeight_max = 4751;
        public static final int Constraint_layout_constraintHeight_min = 4752;
        public static final int Constraint_layout_constraintHeight_percent = 4753;
        public static final int Constraint_layout_constraintHorizontal_bias = 4754;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 4755;
        public static final int Constraint_layout_constraintHorizontal_weight = 4756;
        public static final int Constraint_layout_constraintLeft_creator = 4757;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 4758;
        public static final int Constraint_layout_constraintLeft_toRightOf = 4759;
        public static final int Constraint_layout_constraintRight_creator = 4760;
        public static final int Constraint_layout_constraintRight_toLeftOf = 4761;
        public static final int Constraint_layout_constraintRight_toRightOf = 4762;
        public static final int Constraint_layout_constraintStart_toEndOf = 4763;
        public static final int Constraint_layout_constraintStart_toStartOf = 4764;
        public static final int Constraint_layout_constraintTag = 4765;
        public static final int Constraint_layout_constraintTop_creator = 4766;
        public static final int Constraint_layout_constraintTop_toBottomOf = 4767;
        public static final int Constraint_layout_constraintTop_toTopOf = 4768;
        public static final int Constraint_layout_constraintVertical_bias = 4769;
        public static final int Constraint_layout_constraintVertical_chainStyle = 4770;
        public static final int Constraint_layout_constraintVertical_weight = 4771;
        public static final int Constraint_layout_constraintWidth = 4772;
        public static final int Constraint_layout_constraintWidth_default = 4773;
        public static final int Constraint_layout_constraintWidth_max = 4774;
        public static final int Constraint_layout_constraintWidth_min = 4775;
        public static final int Constraint_layout_constraintWidth_percent = 4776;
        public static final int Constraint_layout_editor_absoluteX = 4777;
        public static final int Constraint_layout_editor_absoluteY = 4778;
        public static final int Constraint_layout_goneMarginBaseline = 4779;
        public static final int Constraint_layout_goneMarginBottom = 4780;
        public static final int Constraint_layout_goneMarginEnd = 4781;
        public static final int Constraint_layout_goneMarginLeft = 4782;
        public static final int Constraint_layout_goneMarginRight = 4783;
        public static final int Constraint_layout_goneMarginStart = 4784;
        public static final int Constraint_layout_goneMarginTop = 4785;
        public static final int Constraint_layout_marginBaseline = 4786;
        public static final int Constraint_layout_wrapBehaviorInParent = 4787;
        public static final int Constraint_motionProgress = 4788;
        public static final int Constraint_motionStagger = 4789;
        public static final int Constraint_pathMotionArc = 4790;
        public static final int Constraint_pivotAnchor = 4791;
        public static final int Constraint_polarRelativeTo = 4792;
        /**
         * The quantizeMotionInterpolator, quantizeMotionPhase, transformPivotTarget and
         * visibilityMode entries exist only under Constraint, not under ConstraintSet.
         */
        public static final int Constraint_quantizeMotionInterpolator = 4793;
        public static final int Constraint_quantizeMotionPhase = 4794;
        public static final int Constraint_quantizeMotionSteps = 4795;
        public static final int Constraint_transformPivotTarget = 4796;
        public static final int Constraint_transitionEasing = 4797;
        public static final int Constraint_transitionPathRotate = 4798;
        public static final int Constraint_visibilityMode = 4799;
        /**
         * CoordinatorLayout covers 5147 to 5155. keylines (5147) and statusBarBackground (5148)
         * come first, followed by android_layout_gravity (5149), even though that field is
         * declared last in the group.
         */
        public static final int CoordinatorLayout_Layout_layout_anchor = 5150;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5151;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5152;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5153;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5154;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5155;
        public static final int CoordinatorLayout_keylines = 5147;
        public static final int CoordinatorLayout_statusBarBackground = 5148;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5149;
        /**
         * CustomAttribute takes 5156 to 5166 and DrawerArrowToggle takes 5167 to 5174. Both run
         * without gaps in the order they are declared.
         */
        public static final int CustomAttribute_attributeName = 5156;
        public static final int CustomAttribute_customBoolean = 5157;
        public static final int CustomAttribute_customColorDrawableValue = 5158;
        public static final int CustomAttribute_customColorValue = 5159;
        public static final int CustomAttribute_customDimension = 5160;
        public static final int CustomAttribute_customFloatValue = 5161;
        public static final int CustomAttribute_customIntegerValue = 5162;
        public static final int CustomAttribute_customPixelDimension = 5163;
        public static final int CustomAttribute_customReference = 5164;
        public static final int CustomAttribute_customStringValue = 5165;
        public static final int CustomAttribute_methodName = 5166;
        public static final int DrawerArrowToggle_arrowHeadLength = 5167;
        public static final int DrawerArrowToggle_arrowShaftLength = 5168;
        public static final int DrawerArrowToggle_barLength = 5169;
        public static final int DrawerArrowToggle_color = 5170;
        public static final int DrawerArrowToggle_drawableSize = 5171;
        public static final int DrawerArrowToggle_gapBetweenBars = 5172;
        public static final int DrawerArrowToggle_spinBars = 5173;
        public static final int DrawerArrowToggle_thickness = 5174;
        public static final int FlowLayout_itemSpacing = 5201;
        public static final int FlowLayout_lineSpacing = 5202;
        /**
         * FontFamilyFont's android_ entries are not alphabetical by value: font is 5210,
         * fontWeight 5211, fontStyle 5212, ttcIndex 5213 and fontVariationSettings 5214. The
         * entries without a prefix then follow alphabetically, from 5215 to 5219.
         */
        public static final int FontFamilyFont_android_font = 5210;
        public static final int FontFamilyFont_android_fontStyle = 5212;
        public static final int FontFamilyFont_android_fontVariationSettings = 5214;
        public static final int FontFamilyFont_android_fontWeight = 5211;
        public static final int FontFamilyFont_android_ttcIndex = 5213;
        public static final int FontFamilyFont_font = 5215;
        public static final int FontFamilyFont_fontStyle = 5216;
        public static final int FontFamilyFont_fontVariationSettings = 5217;
        public static final int FontFamilyFont_fontWeight = 5218;
        public static final int FontFamilyFont_ttcIndex = 5219;
        /**
         * FontFamily covers 5203 to 5209 and comes right before FontFamilyFont at 5210.
         */
        public static final int FontFamily_fontProviderAuthority = 5203;
        public static final int FontFamily_fontProviderCerts = 5204;
        public static final int FontFamily_fontProviderFetchStrategy = 5205;
        public static final int FontFamily_fontProviderFetchTimeout = 5206;
        public static final int FontFamily_fontProviderPackage = 5207;
        public static final int FontFamily_fontProviderQuery = 5208;
        public static final int FontFamily_fontProviderSystemFontFamily = 5209;
        public static final int ForegroundLinearLayout_android_foreground = 5220;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5221;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5222;
        /**
         * Fragment (5223 to 5225) and FragmentContainerView (5226 to 5227) are separate groups,
         * each with its own android_name and android_tag constants.
         */
        public static final int Fragment_android_name = 5223;
        public static final int Fragment_android_id = 5224;
        public static final int Fragment_android_tag = 5225;
        public static final int FragmentContainerView_android_name = 5226;
        public static final int FragmentContainerView_android_tag = 5227;
    }
}
