package com.lanlara.b2c;

/**
 * Generated resource class. The nested styleable class holds the integer constants
 * for the Chip, CircularProgressIndicator, ClockFaceView, ClockHandView,
 * CollapsingToolbarLayout, ColorStateListItem, CompoundButton, ConstraintLayout,
 * ConstraintOverride and ConstraintSet attributes.
 */
public final class R2 {
    /**
     * Every field is a compile-time constant, so the compiler copies its value into each class
     * that reads it. If a value changes, every user must be recompiled, or it keeps the old
     * number. Because they are constants, these fields can also appear as switch case labels and
     * annotation arguments.
     */
    public static final class styleable {

        /**
         * Within one prefix the values here usually rise by one per field, for example from 4602
         * up to Chip_textStartPadding at 4635. Code should still use the named field and never
         * compute an attribute from another by adding an offset.
         */
        public static final int Chip_checkedIconEnabled = 4602;

        public static final int Chip_checkedIconTint = 4603;

        public static final int Chip_checkedIconVisible = 4604;

        public static final int Chip_chipBackgroundColor = 4605;

        public static final int Chip_chipCornerRadius = 4606;

        public static final int Chip_chipEndPadding = 4607;

        public static final int Chip_chipIcon = 4608;

        public static final int Chip_chipIconEnabled = 4609;

        public static final int Chip_chipIconSize = 4610;

        public static final int Chip_chipIconTint = 4611;

        public static final int Chip_chipIconVisible = 4612;

        public static final int Chip_chipMinHeight = 4613;

        public static final int Chip_chipMinTouchTargetSize = 4614;

        public static final int Chip_chipStartPadding = 4615;

        public static final int Chip_chipStrokeColor = 4616;

        public static final int Chip_chipStrokeWidth = 4617;

        public static final int Chip_chipSurfaceColor = 4618;

        public static final int Chip_closeIcon = 4619;

        public static final int Chip_closeIconEnabled = 4620;

        public static final int Chip_closeIconEndPadding = 4621;

        public static final int Chip_closeIconSize = 4622;

        public static final int Chip_closeIconStartPadding = 4623;

        public static final int Chip_closeIconTint = 4624;

        public static final int Chip_closeIconVisible = 4625;

        public static final int Chip_ensureMinTouchTargetSize = 4626;

        public static final int Chip_hideMotionSpec = 4627;

        public static final int Chip_iconEndPadding = 4628;

        public static final int Chip_iconStartPadding = 4629;

        public static final int Chip_rippleColor = 4630;

        public static final int Chip_shapeAppearance = 4631;

        public static final int Chip_shapeAppearanceOverlay = 4632;

        public static final int Chip_showMotionSpec = 4633;

        public static final int Chip_textEndPadding = 4634;

        public static final int Chip_textStartPadding = 4635;

        /**
         * The numbers jump from 4635 to 4643 between the Chip and CircularProgressIndicator
         * groups. Values are unique but not contiguous across prefixes, so no arithmetic on them
         * is valid across groups.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 4643;

        public static final int CircularProgressIndicator_indicatorInset = 4644;

        public static final int CircularProgressIndicator_indicatorSize = 4645;

        public static final int ClockFaceView_clockFaceBackgroundColor = 4646;

        public static final int ClockFaceView_clockNumberTextColor = 4647;

        public static final int ClockHandView_clockHandColor = 4648;

        public static final int ClockHandView_materialCircleRadius = 4649;

        public static final int ClockHandView_selectorSize = 4650;

        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4651;

        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4652;

        public static final int CollapsingToolbarLayout_contentScrim = 4653;

        public static final int CollapsingToolbarLayout_expandedTitleGravity = 4654;

        public static final int CollapsingToolbarLayout_expandedTitleMargin = 4655;

        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4656;

        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4657;

        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4658;

        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 4659;

        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 4660;

        public static final int CollapsingToolbarLayout_maxLines = 4661;

        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 4662;

        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4663;

        public static final int CollapsingToolbarLayout_statusBarScrim = 4664;

        public static final int CollapsingToolbarLayout_title = 4665;

        public static final int CollapsingToolbarLayout_titleEnabled = 4666;

        public static final int CollapsingToolbarLayout_toolbarId = 4667;

        /**
         * The CollapsingToolbarLayout_Layout_ prefix is a separate set of names from the
         * CollapsingToolbarLayout_ fields above, even though its numbers continue the same run,
         * 4668 after 4667.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4668;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4669;

        /**
         * Both ColorStateListItem_android_alpha and ColorStateListItem_alpha exist with different
         * values, 4671 and 4672. The android_ prefix is part of the name, so the two must not be
         * swapped.
         */
        public static final int ColorStateListItem_android_color = 4670;

        public static final int ColorStateListItem_android_alpha = 4671;

        public static final int ColorStateListItem_alpha = 4672;

        public static final int CompoundButton_android_button = 4673;

        public static final int CompoundButton_buttonCompat = 4674;

        public static final int CompoundButton_buttonTint = 4675;

        public static final int CompoundButton_buttonTintMode = 4676;

        /**
         * From here on, declaration order and numeric order differ. For example, paddingStart at
         * 4818 is declared before paddingLeft at 4802, and elevation at 4822 comes before
         * marginStart at 4820. Nothing may rely on field order in the source matching value order.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 4800;

        public static final int ConstraintLayout_Layout_android_padding = 4801;

        /**
         * This field and the next, 4818 and 4819, sit numerically after minHeight at 4817, not
         * next to padding at 4801.
         */
        public static final int ConstraintLayout_Layout_android_paddingStart = 4818;

        public static final int ConstraintLayout_Layout_android_paddingEnd = 4819;

        public static final int ConstraintLayout_Layout_android_paddingLeft = 4802;

        public static final int ConstraintLayout_Layout_android_paddingTop = 4803;

        public static final int ConstraintLayout_Layout_android_paddingRight = 4804;

        public static final int ConstraintLayout_Layout_android_paddingBottom = 4805;

        public static final int ConstraintLayout_Layout_android_visibility = 4806;

        public static final int ConstraintLayout_Layout_android_layout_width = 4807;

        public static final int ConstraintLayout_Layout_android_layout_height = 4808;

        public static final int ConstraintLayout_Layout_android_layout_margin = 4809;

        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 4810;

        public static final int ConstraintLayout_Layout_android_layout_marginTop = 4811;

        public static final int ConstraintLayout_Layout_android_layout_marginRight = 4812;

        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 4813;

        public static final int ConstraintLayout_Layout_android_maxWidth = 4814;

        public static final int ConstraintLayout_Layout_android_maxHeight = 4815;

        public static final int ConstraintLayout_Layout_android_minWidth = 4816;

        public static final int ConstraintLayout_Layout_android_minHeight = 4817;

        /**
         * Elevation, 4822, is declared ahead of marginStart and marginEnd, 4820 and 4821, but its
         * value is higher than theirs.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 4822;

        public static final int ConstraintLayout_Layout_android_layout_marginStart = 4820;

        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 4821;

        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 4823;

        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 4824;

        /**
         * The ConstraintLayout_Layout_ values run without gaps from 4825 here to 4913 at
         * layout_wrapBehaviorInParent.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 4825;

        public static final int ConstraintLayout_Layout_barrierDirection = 4826;

        public static final int ConstraintLayout_Layout_barrierMargin = 4827;

        public static final int ConstraintLayout_Layout_chainUseRtl = 4828;

        public static final int ConstraintLayout_Layout_circularflow_angles = 4829;

        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 4830;

        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 4831;

        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 4832;

        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 4833;

        public static final int ConstraintLayout_Layout_constraintSet = 4834;

        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 4835;

        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 4836;

        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 4837;

        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 4838;

        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 4839;

        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 4840;

        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 4841;

        public static final int ConstraintLayout_Layout_flow_horizontalBias = 4842;

        public static final int ConstraintLayout_Layout_flow_horizontalGap = 4843;

        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 4844;

        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 4845;

        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 4846;

        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 4847;

        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 4848;

        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 4849;

        public static final int ConstraintLayout_Layout_flow_verticalAlign = 4850;

        public static final int ConstraintLayout_Layout_flow_verticalBias = 4851;

        public static final int ConstraintLayout_Layout_flow_verticalGap = 4852;

        public static final int ConstraintLayout_Layout_flow_verticalStyle = 4853;

        public static final int ConstraintLayout_Layout_flow_wrapMode = 4854;

        public static final int ConstraintLayout_Layout_layoutDescription = 4855;

        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 4856;

        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 4857;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 4858;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 4859;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 4860;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 4861;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 4862;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 4863;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 4864;

        public static final int ConstraintLayout_Layout_layout_constraintCircle = 4865;

        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 4866;

        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 4867;

        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 4868;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 4869;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 4870;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 4871;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 4872;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 4873;

        public static final int ConstraintLayout_Layout_layout_constraintHeight = 4874;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 4875;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 4876;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 4877;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 4878;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 4879;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 4880;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 4881;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 4882;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 4883;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 4884;

        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 4885;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 4886;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 4887;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 4888;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 4889;

        public static final int ConstraintLayout_Layout_layout_constraintTag = 4890;

        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 4891;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 4892;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 4893;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 4894;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 4895;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 4896;

        public static final int ConstraintLayout_Layout_layout_constraintWidth = 4897;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 4898;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 4899;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 4900;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 4901;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4902;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4903;

        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 4904;

        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 4905;

        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 4906;

        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 4907;

        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 4908;

        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 4909;

        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 4910;

        public static final int ConstraintLayout_Layout_layout_marginBaseline = 4911;

        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4912;

        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 4913;

        /**
         * ConstraintLayout_ReactiveGuide_ and ConstraintLayout_placeholder_ are further prefixes
         * under ConstraintLayout. Their numbers continue directly after ConstraintLayout_Layout_,
         * 4914 to 4919.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 4914;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 4915;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 4916;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 4917;

        public static final int ConstraintLayout_placeholder_content = 4918;

        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 4919;

        /**
         * ConstraintOverride_ reuses many attribute names from ConstraintLayout_Layout_, but every
         * value differs. For example, barrierDirection is 4826 there and 4950 here. Always pair a
         * constant with the prefix of the group being read.
         */
        public static final int ConstraintOverride_android_orientation = 4920;

        /**
         * ConstraintOverride_android_id has no counterpart among the ConstraintLayout_Layout_
         * fields.
         */
        public static final int ConstraintOverride_android_id = 4921;

        public static final int ConstraintOverride_android_visibility = 4922;

        public static final int ConstraintOverride_android_layout_width = 4923;

        public static final int ConstraintOverride_android_layout_height = 4924;

        public static final int ConstraintOverride_android_layout_marginLeft = 4925;

        public static final int ConstraintOverride_android_layout_marginTop = 4926;

        public static final int ConstraintOverride_android_layout_marginRight = 4927;

        public static final int ConstraintOverride_android_layout_marginBottom = 4928;

        public static final int ConstraintOverride_android_maxWidth = 4929;

        public static final int ConstraintOverride_android_maxHeight = 4930;

        public static final int ConstraintOverride_android_minWidth = 4931;

        public static final int ConstraintOverride_android_minHeight = 4932;

        public static final int ConstraintOverride_android_alpha = 4933;

        public static final int ConstraintOverride_android_transformPivotX = 4934;

        public static final int ConstraintOverride_android_transformPivotY = 4935;

        public static final int ConstraintOverride_android_translationX = 4936;

        public static final int ConstraintOverride_android_translationY = 4937;

        public static final int ConstraintOverride_android_scaleX = 4938;

        public static final int ConstraintOverride_android_scaleY = 4939;

        public static final int ConstraintOverride_android_rotation = 4940;

        public static final int ConstraintOverride_android_rotationX = 4941;

        public static final int ConstraintOverride_android_rotationY = 4942;

        public static final int ConstraintOverride_android_layout_marginStart = 4943;

        public static final int ConstraintOverride_android_layout_marginEnd = 4944;

        public static final int ConstraintOverride_android_translationZ = 4945;

        public static final int ConstraintOverride_android_elevation = 4946;

        public static final int ConstraintOverride_animateCircleAngleTo = 4947;

        public static final int ConstraintOverride_animateRelativeTo = 4948;

        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 4949;

        public static final int ConstraintOverride_barrierDirection = 4950;

        public static final int ConstraintOverride_barrierMargin = 4951;

        public static final int ConstraintOverride_chainUseRtl = 4952;

        public static final int ConstraintOverride_constraint_referenced_ids = 4953;

        public static final int ConstraintOverride_drawPath = 4954;

        public static final int ConstraintOverride_flow_firstHorizontalBias = 4955;

        public static final int ConstraintOverride_flow_firstHorizontalStyle = 4956;

        public static final int ConstraintOverride_flow_firstVerticalBias = 4957;

        public static final int ConstraintOverride_flow_firstVerticalStyle = 4958;

        public static final int ConstraintOverride_flow_horizontalAlign = 4959;

        public static final int ConstraintOverride_flow_horizontalBias = 4960;

        public static final int ConstraintOverride_flow_horizontalGap = 4961;

        public static final int ConstraintOverride_flow_horizontalStyle = 4962;

        public static final int ConstraintOverride_flow_lastHorizontalBias = 4963;

        public static final int ConstraintOverride_flow_lastHorizontalStyle = 4964;

        public static final int ConstraintOverride_flow_lastVerticalBias = 4965;

        public static final int ConstraintOverride_flow_lastVerticalStyle = 4966;

        public static final int ConstraintOverride_flow_maxElementsWrap = 4967;

        public static final int ConstraintOverride_flow_verticalAlign = 4968;

        public static final int ConstraintOverride_flow_verticalBias = 4969;

        public static final int ConstraintOverride_flow_verticalGap = 4970;

        public static final int ConstraintOverride_flow_verticalStyle = 4971;

        public static final int ConstraintOverride_flow_wrapMode = 4972;

        public static final int ConstraintOverride_layout_constrainedHeight = 4973;

        public static final int ConstraintOverride_layout_constrainedWidth = 4974;

        public static final int ConstraintOverride_layout_constraintBaseline_creator = 4975;

        public static final int ConstraintOverride_layout_constraintBottom_creator = 4976;

        public static final int ConstraintOverride_layout_constraintCircleAngle = 4977;

        public static final int ConstraintOverride_layout_constraintCircleRadius = 4978;

        public static final int ConstraintOverride_layout_constraintDimensionRatio = 4979;

        public static final int ConstraintOverride_layout_constraintGuide_begin = 4980;

        public static final int ConstraintOverride_layout_constraintGuide_end = 4981;

        public static final int ConstraintOverride_layout_constraintGuide_percent = 4982;

        public static final int ConstraintOverride_layout_constraintHeight = 4983;

        public static final int ConstraintOverride_layout_constraintHeight_default = 4984;

        public static final int ConstraintOverride_layout_constraintHeight_max = 4985;

        public static final int ConstraintOverride_layout_constraintHeight_min = 4986;

        public static final int ConstraintOverride_layout_constraintHeight_percent = 4987;

        public static final int ConstraintOverride_layout_constraintHorizontal_bias = 4988;

        public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 4989;

        public static final int ConstraintOverride_layout_constraintHorizontal_weight = 4990;

        public static final int ConstraintOverride_layout_constraintLeft_creator = 4991;

        public static final int ConstraintOverride_layout_constraintRight_creator = 4992;

        public static final int ConstraintOverride_layout_constraintTag = 4993;

        public static final int ConstraintOverride_layout_constraintTop_creator = 4994;

        public static final int ConstraintOverride_layout_constraintVertical_bias = 4995;

        public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 4996;

        public static final int ConstraintOverride_layout_constraintVertical_weight = 4997;

        public static final int ConstraintOverride_layout_constraintWidth = 4998;

        public static final int ConstraintOverride_layout_constraintWidth_default = 4999;

        /**
         * The ConstraintOverride_ run crosses 5000 with no break, going from 4999 to 5000 to 5001.
         */
        public static final int ConstraintOverride_layout_constraintWidth_max = 5000;

        public static final int ConstraintOverride_layout_constraintWidth_min = 5001;

        public static final int ConstraintOverride_layout_constraintWidth_percent = 5002;

        public static final int ConstraintOverride_layout_editor_absoluteX = 5003;

        public static final int ConstraintOverride_layout_editor_absoluteY = 5004;

        public static final int ConstraintOverride_layout_goneMarginBaseline = 5005;

        public static final int ConstraintOverride_layout_goneMarginBottom = 5006;

        public static final int ConstraintOverride_layout_goneMarginEnd = 5007;

        public static final int ConstraintOverride_layout_goneMarginLeft = 5008;

        public static final int ConstraintOverride_layout_goneMarginRight = 5009;

        public static final int ConstraintOverride_layout_goneMarginStart = 5010;

        public static final int ConstraintOverride_layout_goneMarginTop = 5011;

        public static final int ConstraintOverride_layout_marginBaseline = 5012;

        public static final int ConstraintOverride_layout_wrapBehaviorInParent = 5013;

        public static final int ConstraintOverride_motionProgress = 5014;

        public static final int ConstraintOverride_motionStagger = 5015;

        public static final int ConstraintOverride_pathMotionArc = 5016;

        public static final int ConstraintOverride_pivotAnchor = 5017;

        public static final int ConstraintOverride_polarRelativeTo = 5018;

        public static final int ConstraintOverride_quantizeMotionInterpolator = 5019;

        public static final int ConstraintOverride_quantizeMotionPhase = 5020;

        public static final int ConstraintOverride_quantizeMotionSteps = 5021;

        public static final int ConstraintOverride_transformPivotTarget = 5022;

        public static final int ConstraintOverride_transitionEasing = 5023;

        public static final int ConstraintOverride_transitionPathRotate = 5024;

        public static final int ConstraintOverride_visibilityMode = 5025;

        /**
         * ConstraintSet_ values are sparse: 5041, then 5054 and 5055. Neighbouring values cannot
         * be inferred from these.
         */
        public static final int ConstraintSet_android_alpha = 5041;

        public static final int ConstraintSet_android_elevation = 5054;

        /**
         * ConstraintSet_ConstraintRotate keeps its capital letter after the prefix. References
         * must use the field name exactly as written here.
         */
        public static final int ConstraintSet_ConstraintRotate = 5055;
    }
}
