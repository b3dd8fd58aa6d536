/*
 * Holds named integer constants and nothing else: seven public nested classes, styleable, style,
 * drawable, id, anim, array and attr, declare only public static final int fields with literal
 * values, so there are no methods, no mutable state and no call order to respect. Each field is a
 * constant variable, so it can be a switch case label or an annotation argument, and javac copies
 * its number into every class that reads it; a changed number reaches callers only when they are
 * recompiled. The classes use disjoint ranges, from anim at 1 to 48 up to styleable at 4602 to
 * 6044, so no number appears in two classes.
 */
package com.lanlara.b2c;

/**
 * Generated resource class. The nested styleable class holds the integer constants
 * for the Chip, CircularProgressIndicator, ClockFaceView, ClockHandView,
 * CollapsingToolbarLayout, ColorStateListItem, CompoundButton, ConstraintLayout,
 * ConstraintOverride and ConstraintSet attributes.
 */
public final class R2 {
    /**
     * Each name here is a prefix, then an underscore, then an attribute name, and the same
     * attribute name recurs under many prefixes with unrelated numbers: Chip_rippleColor is 4630,
     * FloatingActionButton_rippleColor 5195, MaterialButton_rippleColor 5487 and
     * MaterialCardView_rippleColor 5521. Values span 4602 to 6044. Declaration order does not
     * follow numeric order, so a constant's number cannot be inferred from where it sits. Example:
     * the ConstraintLayout_Layout entries declared right after CompoundButton start at 4800, while
     * the Constraint entries holding 4677 to 4799 are declared much further down.
     */
    public static final class styleable {

        /**
         * The Chip group holds 34 constants sorted by attribute name and numbered one apart in
         * that order, so each value is 4602 plus its position; Chip_textStartPadding is at
         * position 33 and gets 4635. Inserting a name anywhere in the middle would shift every
         * later Chip number by one.
         */
        public static final int Chip_checkedIconEnabled = 4602;

        public static final int Chip_checkedIconTint = 4603;

        public static final int Chip_checkedIconVisible = 4604;

        /**
         * Chip_chipBackgroundColor is the first of the chip-prefixed attribute names, 4605 through
         * 4618; alphabetical order puts it after the three checkedIcon entries at 4602 to 4604.
         */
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

        /**
         * The closeIcon entries occupy 4619 to 4625, seven consecutive numbers, because closeIcon,
         * closeIconEnabled, closeIconEndPadding, closeIconSize, closeIconStartPadding,
         * closeIconTint and closeIconVisible sort next to each other.
         */
        public static final int Chip_closeIcon = 4619;

        public static final int Chip_closeIconEnabled = 4620;

        public static final int Chip_closeIconEndPadding = 4621;

        public static final int Chip_closeIconSize = 4622;

        public static final int Chip_closeIconStartPadding = 4623;

        public static final int Chip_closeIconTint = 4624;

        public static final int Chip_closeIconVisible = 4625;

        /**
         * The same suffix has a separate number under each prefix: Chip_ensureMinTouchTargetSize
         * is 4626 and FloatingActionButton_ensureMinTouchTargetSize is 5188, so one cannot stand
         * in for the other in a switch or lookup.
         */
        public static final int Chip_ensureMinTouchTargetSize = 4626;

        /**
         * Chip_hideMotionSpec 4627 differs from ExtendedFloatingActionButton_hideMotionSpec 5178
         * and FloatingActionButton_hideMotionSpec 5191; the showMotionSpec entries differ the same
         * way, at 4633, 5179 and 5198.
         */
        public static final int Chip_hideMotionSpec = 4627;

        public static final int Chip_iconEndPadding = 4628;

        public static final int Chip_iconStartPadding = 4629;

        public static final int Chip_rippleColor = 4630;

        /**
         * Chip_shapeAppearance 4631 is one of five styleable shapeAppearance numbers, alongside
         * 5196, 5488, 5522 and 5531. The attr class also has a plain shapeAppearance of 833, so
         * code must name both the class and the prefix to get the intended value.
         */
        public static final int Chip_shapeAppearance = 4631;

        public static final int Chip_shapeAppearanceOverlay = 4632;

        public static final int Chip_showMotionSpec = 4633;

        /**
         * The plain attr class holds textEndPadding at 959 and textStartPadding at 968. The Chip
         * versions, 4634 and 4635, are not a fixed distance from those (3675 and 3667), so neither
         * set can be derived from the other.
         */
        public static final int Chip_textEndPadding = 4634;

        public static final int Chip_textStartPadding = 4635;

        /**
         * The Chip group ends at 4635, and no constant in this class takes 4636 to 4642, so
         * CircularProgressIndicator starts seven numbers higher at 4643. From here,
         * CircularProgressIndicator through CompoundButton fill 4643 to 4676 with no hole: 3 + 2 +
         * 3 + 17 + 2 + 3 + 4 = 34 values.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 4643;

        public static final int CircularProgressIndicator_indicatorInset = 4644;

        public static final int CircularProgressIndicator_indicatorSize = 4645;

        /**
         * ClockFaceView takes 4646 and 4647 and ClockHandView takes 4648 to 4650, each following
         * straight on from the group before it in both declaration and number.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 4646;

        public static final int ClockFaceView_clockNumberTextColor = 4647;

        public static final int ClockHandView_clockHandColor = 4648;

        public static final int ClockHandView_materialCircleRadius = 4649;

        public static final int ClockHandView_selectorSize = 4650;

        /**
         * CollapsingToolbarLayout holds 17 alphabetical constants, 4651 to 4667. Its title is
         * 4665, while Toolbar_title is 5973 and the attr class's title is 993, so the bare suffix
         * title maps to at least three numbers.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4651;

        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4652;

        public static final int CollapsingToolbarLayout_contentScrim = 4653;

        public static final int CollapsingToolbarLayout_expandedTitleGravity = 4654;

        /**
         * The five expandedTitleMargin entries run 4655 to 4659: the plain margin first, then
         * Bottom, End, Start and Top in alphabetical order, not in edge order.
         */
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
         * The entries with the extra _Layout segment continue the numbering at 4668 and 4669,
         * right after toolbarId 4667, but they form their own prefix,
         * CollapsingToolbarLayout_Layout, in every name that uses them.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4668;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4669;

        /**
         * ColorStateListItem keeps an android_alpha at 4671 and a plain alpha at 4672. These are
         * two separate constants, so code reading one does not see a value given under the other.
         */
        public static final int ColorStateListItem_android_color = 4670;

        public static final int ColorStateListItem_android_alpha = 4671;

        public static final int ColorStateListItem_alpha = 4672;

        /**
         * CompoundButton takes 4673 to 4676, and CompoundButton_buttonTint 4675 is unrelated to
         * MaterialCheckBox_buttonTint 5527 or MaterialRadioButton_buttonTint 5529.
         */
        public static final int CompoundButton_android_button = 4673;

        public static final int CompoundButton_buttonCompat = 4674;

        public static final int CompoundButton_buttonTint = 4675;

        public static final int CompoundButton_buttonTintMode = 4676;

        /**
         * ConstraintLayout_Layout begins at 4800. The 123 numbers between CompoundButton's 4676
         * and this one, 4677 to 4799, belong to the Constraint group declared further down, from
         * Constraint_android_orientation 4677 to Constraint_visibilityMode 4799.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 4800;

        public static final int ConstraintLayout_Layout_android_padding = 4801;

        /**
         * The android_ block of this group covers 4800 to 4824, but its declarations are not in
         * numeric order. paddingStart 4818 and paddingEnd 4819 sit between padding 4801 and
         * paddingLeft 4802, so position gives no guide to the number.
         */
        public static final int ConstraintLayout_Layout_android_paddingStart = 4818;

        public static final int ConstraintLayout_Layout_android_paddingEnd = 4819;

        public static final int ConstraintLayout_Layout_android_paddingLeft = 4802;

        public static final int ConstraintLayout_Layout_android_paddingTop = 4803;

        public static final int ConstraintLayout_Layout_android_paddingRight = 4804;

        public static final int ConstraintLayout_Layout_android_paddingBottom = 4805;

        public static final int ConstraintLayout_Layout_android_visibility = 4806;

        /**
         * layout_width 4807 and layout_height 4808 come straight after visibility 4806. The margin
         * entries for left, top, right and bottom then run 4809 through 4813.
         */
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
         * android_elevation is declared before marginStart 4820 and marginEnd 4821 yet takes the
         * higher number 4822, so the numbering places it after the start and end margins.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 4822;

        public static final int ConstraintLayout_Layout_android_layout_marginStart = 4820;

        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 4821;

        /**
         * marginHorizontal 4823 and marginVertical 4824 close the android_ part of the group; 4800
         * through 4824 gives 25 values, and each number in that span is used once.
         */
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 4823;

        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 4824;

        /**
         * From barrierAllowsGoneWidgets at 4825 to layout_wrapBehaviorInParent at 4913, the
         * non-android attributes are alphabetical and exactly one apart, 89 values. For example,
         * barrierDirection is the next name and gets 4826.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 4825;

        public static final int ConstraintLayout_Layout_barrierDirection = 4826;

        public static final int ConstraintLayout_Layout_barrierMargin = 4827;

        public static final int ConstraintLayout_Layout_chainUseRtl = 4828;

        /**
         * The five circularflow_ entries, 4829 to 4833, exist only under this prefix; none of the
         * other constraint groups in this class declares a circularflow_ name.
         */
        public static final int ConstraintLayout_Layout_circularflow_angles = 4829;

        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 4830;

        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 4831;

        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 4832;

        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 4833;

        /**
         * ConstraintLayout_Layout_constraintSet 4834 and include_constraintSet 6044 share the
         * suffix constraintSet but are separate constants about 1200 apart.
         */
        public static final int ConstraintLayout_Layout_constraintSet = 4834;

        /**
         * constraint_referenced_ids 4835 and constraint_referenced_tags 4836 sit together here.
         * ConstraintOverride has only the ids form, at 4953.
         */
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 4835;

        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 4836;

        /**
         * The same 18 flow_ names, firstHorizontalBias through wrapMode, appear in four groups,
         * starting at 4837 here, 4713 in Constraint, 4955 in ConstraintOverride and 5066 in
         * ConstraintSet. The same name therefore has the same position in each. For example,
         * horizontalGap is 6 after the start: 4843, 4719, 4961 and 5072.
         */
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

        /**
         * layoutDescription 4855 appears only under this prefix; no other group in the class
         * declares it.
         */
        public static final int ConstraintLayout_Layout_layoutDescription = 4855;

        /**
         * The layout_ attributes run 4856 to 4913 in alphabetical order. In that order,
         * constrainedHeight and constrainedWidth come before the many layout_constraint names.
         */
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 4856;

        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 4857;

        /**
         * Each edge's creator entry sorts before that edge's toXOf entries: Baseline_creator is
         * 4858, Bottom 4862, Left 4882, Right 4885 and Top 4891.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 4858;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 4859;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 4860;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 4861;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 4862;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 4863;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 4864;

        /**
         * layout_constraintCircle 4865 precedes CircleAngle 4866 and CircleRadius 4867, because a
         * bare name sorts ahead of the same name with more letters.
         */
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 4865;

        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 4866;

        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 4867;

        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 4868;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 4869;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 4870;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 4871;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 4872;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 4873;

        /**
         * The bare layout_constraintHeight 4874 comes before its _default, _max, _min and _percent
         * variants, 4875 to 4878. Width repeats the pattern at 4897 to 4901.
         */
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

        /**
         * The editor_absoluteX and editor_absoluteY entries take 4902 and 4903. Similar pairs
         * appear in ConstraintOverride at 5003 and 5004, ConstraintSet at 5128 and 5129,
         * Constraint at 4777 and 4778, and Layout at 5426 and 5427.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4902;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4903;

        /**
         * The seven goneMargin entries take 4904 to 4910 in alphabetical order: Baseline, Bottom,
         * End, Left, Right, Start, Top.
         */
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 4904;

        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 4905;

        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 4906;

        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 4907;

        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 4908;

        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 4909;

        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 4910;

        public static final int ConstraintLayout_Layout_layout_marginBaseline = 4911;

        /**
         * layout_optimizationLevel 4912 has no counterpart under the other constraint prefixes in
         * this class.
         */
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4912;

        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 4913;

        /**
         * The ReactiveGuide entries continue at 4914 to 4917, directly after 4913. Each sits
         * exactly 4111 above the attr constant of the same reactiveGuide_ name (803 to 806). That
         * offset comes only from the current numbers; nothing in the declarations enforces it.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 4914;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 4915;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 4916;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 4917;

        /**
         * The placeholder entries, 4918 and 4919, end the ConstraintLayout prefixes. The attr
         * class has placeholder_emptyVisibility at 780, which is unrelated.
         */
        public static final int ConstraintLayout_placeholder_content = 4918;

        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 4919;

        /**
         * ConstraintOverride runs 4920 to 5025, 106 values, one apart in declaration order. Its 27
         * android_ names, 4920 to 4946, appear in the same order as Constraint's android_ numbers,
         * so each is exactly 243 higher: orientation is 4677 against 4920, and elevation is 4703
         * against 4946.
         */
        public static final int ConstraintOverride_android_orientation = 4920;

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

        /**
         * android_alpha 4933 follows minHeight 4932 in this group. In ConstraintSet, pivotX and
         * pivotY come between those two names, which is why the ConstraintSet offset differs.
         */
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

        /**
         * The non-android part runs alphabetically from animateCircleAngleTo 4947 to
         * visibilityMode 5025, with no number skipped.
         */
        public static final int ConstraintOverride_animateCircleAngleTo = 4947;

        public static final int ConstraintOverride_animateRelativeTo = 4948;

        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 4949;

        public static final int ConstraintOverride_barrierDirection = 4950;

        public static final int ConstraintOverride_barrierMargin = 4951;

        public static final int ConstraintOverride_chainUseRtl = 4952;

        /**
         * constraint_referenced_ids 4953 is followed directly by drawPath 4954, because this group
         * declares no constraint_referenced_tags entry.
         */
        public static final int ConstraintOverride_constraint_referenced_ids = 4953;

        public static final int ConstraintOverride_drawPath = 4954;

        /**
         * The 18 flow_ entries here take 4955 to 4972, matching the flow_ order of the other three
         * constraint groups.
         */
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

        /**
         * For each edge, this group keeps only the creator entry and no toXOf targets. So
         * constraintBaseline_creator 4975 is followed directly by constraintBottom_creator 4976,
         * and the constraintGuide entries come right after the circle and ratio entries.
         */
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 4975;

        public static final int ConstraintOverride_layout_constraintBottom_creator = 4976;

        public static final int ConstraintOverride_layout_constraintCircleAngle = 4977;

        public static final int ConstraintOverride_layout_constraintCircleRadius = 4978;

        public static final int ConstraintOverride_layout_constraintDimensionRatio = 4979;

        public static final int ConstraintOverride_layout_constraintGuide_begin = 4980;

        public static final int ConstraintOverride_layout_constraintGuide_end = 4981;

        public static final int ConstraintOverride_layout_constraintGuide_percent = 4982;

        /**
         * The bare layout_constraintHeight 4983 is present here, as in Constraint and Layout, but
         * ConstraintSet declares only the suffixed height and width variants.
         */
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

        /**
         * The motion and transition entries, motionProgress 5014 through visibilityMode 5025,
         * close the group. quantizeMotionInterpolator, Phase and Steps take 5019 to 5021.
         */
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
         * These three ConstraintSet constants are declared apart from the rest of their group,
         * which resumes after GradientColor. Their numbers still fit its sequence: android_alpha
         * 5041 sits between android_pivotY 5040 and android_transformPivotX 5042.
         */
        public static final int ConstraintSet_android_alpha = 5041;

        /**
         * android_elevation 5054 is the highest android_ value in ConstraintSet, one above
         * android_translationZ 5053.
         */
        public static final int ConstraintSet_android_elevation = 5054;

        /**
         * ConstraintRotate, an attribute name that starts with a capital letter, takes 5055. It
         * follows android_elevation 5054 and precedes animateCircleAngleTo 5056, so the android_
         * block plus this entry fill 5026 to 5055, 30 values.
         */
        public static final int ConstraintSet_ConstraintRotate = 5055;


        /**
         * ExtendedFloatingActionButton spans 5175 to 5182. Its two Behavior_Layout entries are
         * declared first but hold the top numbers, 5181 and 5182.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5181;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5182;
        /**
         * collapsedSize 5175 follows DrawerArrowToggle_thickness 5174 in number, even though the
         * two are declared far apart. The groups from DrawerArrowToggle through
         * FloatingActionButton fill 5167 to 5200 continuously.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 5175;
        /**
         * ExtendedFloatingActionButton_elevation 5176, FloatingActionButton_elevation 5187 and
         * MaterialButton_elevation 5480 have no android_ segment, unlike the android_elevation
         * entries of the constraint groups.
         */
        public static final int ExtendedFloatingActionButton_elevation = 5176;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 5177;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 5178;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 5179;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5180;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 5200, which is not
         * ExtendedFloatingActionButton's 5181 despite the shared suffix. It is the highest number
         * of its group, whose other entries run 5183 to 5199.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5200;
        /**
         * The FloatingActionButton entries from android_enabled 5183 to useCompatPadding 5199 are
         * alphabetical and one apart.
         */
        public static final int FloatingActionButton_android_enabled = 5183;
        public static final int FloatingActionButton_backgroundTint = 5184;
        public static final int FloatingActionButton_backgroundTintMode = 5185;
        public static final int FloatingActionButton_borderWidth = 5186;
        public static final int FloatingActionButton_elevation = 5187;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 5188;
        public static final int FloatingActionButton_fabCustomSize = 5189;
        /**
         * fabSize 5190 follows fabCustomSize 5189 because Custom sorts before Size, not because of
         * any size relation.
         */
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
         * GradientColorItem, 5240 and 5241, is declared before GradientColor but numbered after
         * it, since GradientColor fills 5228 to 5239.
         */
        public static final int GradientColorItem_android_color = 5240;
        public static final int GradientColorItem_android_offset = 5241;
        /**
         * GradientColor's twelve numbers are split across two places, ten here and android_type
         * 5230 and android_tileMode 5234 further down. In number order: startColor 5228, endColor
         * 5229, type 5230, centerX 5231, centerY 5232, gradientRadius 5233, tileMode 5234,
         * centerColor 5235, startX 5236, startY 5237, endX 5238, endY 5239.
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
         * The remaining ConstraintSet android_ entries are declared alphabetically, with numbers
         * in another order. Against Constraint, orientation through minHeight are 349 higher (4677
         * against 5026). From alpha onward they are 351 higher (4690 against 5041), because pivotX
         * and pivotY sit in between.
         */
        public static final int ConstraintSet_android_id = 5027;
        public static final int ConstraintSet_android_layout_height = 5030;
        public static final int ConstraintSet_android_layout_marginBottom = 5034;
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
        /**
         * android_orientation 5026 is the lowest ConstraintSet value, though it is declared near
         * the end of this alphabetical run.
         */
        public static final int ConstraintSet_android_orientation = 5026;
        /**
         * android_pivotX 5039 and android_pivotY 5040 appear only under ConstraintSet among the
         * groups in this class; the others have only the transformPivot names.
         */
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
         * From animateCircleAngleTo 5056 to transitionPathRotate 5146, ConstraintSet's non-android
         * attributes are alphabetical and one apart, 91 values.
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
         * deriveConstraintsFrom 5064 exists only under ConstraintSet, so it pushes drawPath to
         * 5065 and every later entry one above where it would otherwise be.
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
        /**
         * After Guide_percent 5101, the next entry is constraintHeight_default 5102. ConstraintSet
         * declares no bare layout_constraintHeight, so the bare name is found only under other
         * prefixes: 4749 in Constraint, 4874 in ConstraintLayout_Layout, 4983 in
         * ConstraintOverride and 5399 in Layout.
         */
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
        /**
         * Width follows the same pattern as height: constraintWidth_default 5124 follows
         * Vertical_weight 5123, with no bare width entry in this group.
         */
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
        /**
         * quantizeMotionSteps 5144 is the only quantizeMotion entry here; Constraint and
         * ConstraintOverride also declare Interpolator and Phase. The group ends at
         * transitionPathRotate 5146, one below CoordinatorLayout_keylines 5147.
         */
        public static final int ConstraintSet_quantizeMotionSteps = 5144;
        public static final int ConstraintSet_transitionEasing = 5145;
        public static final int ConstraintSet_transitionPathRotate = 5146;
        /**
         * The Constraint group fills 4677 to 4799, the range skipped between CompoundButton and
         * ConstraintLayout_Layout. Its android_ entries are declared alphabetically but numbered
         * in the order orientation, id, visibility, width, height, margins, max and min sizes,
         * alpha, pivots, translations, scales, rotations, start and end margins, translationZ,
         * elevation.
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
        /**
         * android_orientation 4677 is the lowest number in the group, although it is declared
         * after the margin and size entries.
         */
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
        /**
         * From animateCircleAngleTo 4704 to visibilityMode 4799, the non-android entries are
         * alphabetical and one apart, 96 values.
         */
        public static final int Constraint_animateCircleAngleTo = 4704;
        public static final int Constraint_animateRelativeTo = 4705;
        public static final int Constraint_barrierAllowsGoneWidgets = 4706;
        public static final int Constraint_barrierDirection = 4707;
        public static final int Constraint_barrierMargin = 4708;
        public static final int Constraint_chainUseRtl = 4709;
        /**
         * constraint_referenced_ids 4710 and constraint_referenced_tags 4711 are the Constraint
         * counterparts of 4835 and 4836 in ConstraintLayout_Layout.
         */
        public static final int Constraint_constraint_referenced_ids = 4710;
        public static final int Constraint_constraint_referenced_tags = 4711;
        public static final int Constraint_drawPath = 4712;
        /**
         * The flow_ block here is 4713 to 4730; the last entry is flow_wrapMode, as in the other
         * three groups.
         */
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
         * The bare layout_constraintHeight at 4749 sits ahead of its four suffixed variants at
         * 4750 to 4753.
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
        public static final int Constraint_quantizeMotionInterpolator = 4793;
        public static final int Constraint_quantizeMotionPhase = 4794;
        public static final int Constraint_quantizeMotionSteps = 4795;
        public static final int Constraint_transformPivotTarget = 4796;
        public static final int Constraint_transitionEasing = 4797;
        public static final int Constraint_transitionPathRotate = 4798;
        /**
         * visibilityMode 4799 is the last Constraint value, one below
         * ConstraintLayout_Layout_android_orientation 4800, so the two groups meet without a gap.
         */
        public static final int Constraint_visibilityMode = 4799;
        /**
         * CoordinatorLayout spans 5147 to 5155, continuing from ConstraintSet's 5146. The six
         * Layout_layout_ entries, 5150 to 5155, are declared first. keylines 5147,
         * statusBarBackground 5148 and Layout_android_layout_gravity 5149 are declared after them,
         * though their numbers are lower.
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
         * CustomAttribute holds eleven alphabetical constants, 5156 to 5166.
         * CustomAttribute_methodName 5166 is unrelated to the attr class's methodName 705.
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
        /**
         * DrawerArrowToggle takes 5167 to 5174. DrawerArrowToggle_spinBars 5173 and the attr
         * class's spinBars 856 are separate constants.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 5167;
        public static final int DrawerArrowToggle_arrowShaftLength = 5168;
        public static final int DrawerArrowToggle_barLength = 5169;
        public static final int DrawerArrowToggle_color = 5170;
        public static final int DrawerArrowToggle_drawableSize = 5171;
        public static final int DrawerArrowToggle_gapBetweenBars = 5172;
        public static final int DrawerArrowToggle_spinBars = 5173;
        public static final int DrawerArrowToggle_thickness = 5174;
        /**
         * FlowLayout takes 5201 and 5202, just after FloatingActionButton's highest value, 5200.
         */
        public static final int FlowLayout_itemSpacing = 5201;
        public static final int FlowLayout_lineSpacing = 5202;
        /**
         * FontFamilyFont spans 5210 to 5219. The android_ forms are numbered font, fontWeight,
         * fontStyle, ttcIndex, fontVariationSettings (5210 to 5214), while the plain forms are
         * alphabetical (5215 to 5219). As a result, matching pairs have no common distance:
         * fontStyle differs by 4 (5212 to 5216) and fontWeight by 7 (5211 to 5218).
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
         * FontFamily holds 5203 to 5209 and is declared after FontFamilyFont, even though its
         * numbers are lower.
         */
        public static final int FontFamily_fontProviderAuthority = 5203;
        public static final int FontFamily_fontProviderCerts = 5204;
        public static final int FontFamily_fontProviderFetchStrategy = 5205;
        public static final int FontFamily_fontProviderFetchTimeout = 5206;
        public static final int FontFamily_fontProviderPackage = 5207;
        public static final int FontFamily_fontProviderQuery = 5208;
        public static final int FontFamily_fontProviderSystemFontFamily = 5209;
        /**
         * ForegroundLinearLayout at 5220 to 5222, Fragment at 5223 to 5225 and
         * FragmentContainerView at 5226 and 5227 continue without a gap up to GradientColor's
         * first value, 5228.
         */
        public static final int ForegroundLinearLayout_android_foreground = 5220;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5221;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5222;
        public static final int Fragment_android_name = 5223;
        public static final int Fragment_android_id = 5224;
        public static final int Fragment_android_tag = 5225;
        /**
         * FragmentContainerView has android_name 5226 and android_tag 5227 but no android_id,
         * unlike Fragment, whose id is 5224.
         */
        public static final int FragmentContainerView_android_name = 5226;
        public static final int FragmentContainerView_android_tag = 5227;


        /**
         * These two GradientColor entries fill the holes left in the ten declared earlier: type
         * 5230 sits between endColor 5229 and centerX 5231, and tileMode 5234 between
         * gradientRadius 5233 and centerColor 5235.
         */
        public static final int GradientColor_android_type = 5230;
        public static final int GradientColor_android_tileMode = 5234;
        /**
         * GridLayout takes 5242 to 5248 alphabetically. GridLayout_orientation 5245 has no
         * android_ segment, and it differs from the attr class's orientation 751 and from every
         * android_orientation entry.
         */
        public static final int GridLayout_alignmentMode = 5242;
        public static final int GridLayout_columnCount = 5243;
        public static final int GridLayout_columnOrderPreserved = 5244;
        public static final int GridLayout_orientation = 5245;
        public static final int GridLayout_rowCount = 5246;
        public static final int GridLayout_rowOrderPreserved = 5247;
        public static final int GridLayout_useDefaultMargins = 5248;
        /**
         * GridLayout_Layout's android_ entries span 5249 to 5255 but are not declared in number
         * order. width is 5249 though declared after height 5250, and the margins are numbered
         * margin, left, top, right, bottom (5251 to 5255).
         */
        public static final int GridLayout_Layout_android_layout_height = 5250;
        public static final int GridLayout_Layout_android_layout_width = 5249;
        public static final int GridLayout_Layout_android_layout_margin = 5251;
        public static final int GridLayout_Layout_android_layout_marginBottom = 5255;
        public static final int GridLayout_Layout_android_layout_marginLeft = 5252;
        public static final int GridLayout_Layout_android_layout_marginRight = 5254;
        public static final int GridLayout_Layout_android_layout_marginTop = 5253;
        /**
         * layout_column 5256 through layout_rowWeight 5262 follow alphabetically, so the three
         * column entries come before gravity and the three row entries.
         */
        public static final int GridLayout_Layout_layout_column = 5256;
        public static final int GridLayout_Layout_layout_columnSpan = 5257;
        public static final int GridLayout_Layout_layout_columnWeight = 5258;
        public static final int GridLayout_Layout_layout_gravity = 5259;
        public static final int GridLayout_Layout_layout_row = 5260;
        public static final int GridLayout_Layout_layout_rowSpan = 5261;
        public static final int GridLayout_Layout_layout_rowWeight = 5262;
        /**
         * ImageFilterView holds fourteen alphabetical constants, 5263 to 5276.
         * ImageFilterView_round 5273 and the attr class's round 815 are separate constants.
         */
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
         * Insets has three entries, for bottom, left and right, at 5277 to 5279; the KeyAttribute
         * values start right after, at 5280.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 5277;
        public static final int Insets_paddingLeftSystemWindowInsets = 5278;
        public static final int Insets_paddingRightSystemWindowInsets = 5279;
        /**
         * KeyAttribute spans 5280 to 5298. alpha is declared fifth but is the lowest, 5280. The
         * android_ numbers run alpha, transformPivotX and Y, translationX and Y, scaleX and Y,
         * rotation, rotationX and Y, translationZ, elevation.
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
        public static final int KeyAttribute_curveFit = 5292;
        public static final int KeyAttribute_framePosition = 5293;
        /**
         * motionTarget 5295 is declared before motionProgress 5294, and the same swap occurs in
         * KeyCycle (5312, 5311) and KeyTimeCycle (5345, 5344). Declaration order is not a safe
         * guide to the number.
         */
        public static final int KeyAttribute_motionTarget = 5295;
        public static final int KeyAttribute_motionProgress = 5294;
        public static final int KeyAttribute_transitionEasing = 5297;
        public static final int KeyAttribute_transitionPathRotate = 5298;
        /**
         * transformPivotTarget 5296 is declared last but sits between motionTarget 5295 and
         * transitionEasing 5297 in number.
         */
        public static final int KeyAttribute_transformPivotTarget = 5296;
        /**
         * KeyCycle spans 5299 to 5319. It has no transformPivot entries, so its android_ numbers
         * run alpha 5299, translationX 5300, translationY 5301, scaleX and Y, rotations,
         * translationZ 5307 and elevation 5308.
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
        /**
         * The five wave entries, 5315 to 5319, are each exactly 4267 above the attr constant of
         * the same name, from waveOffset 1048 to waveVariesBy 1052. That offset follows from the
         * current numbers only.
         */
        public static final int KeyCycle_waveOffset = 5315;
        public static final int KeyCycle_wavePeriod = 5316;
        public static final int KeyCycle_wavePhase = 5317;
        public static final int KeyCycle_waveShape = 5318;
        public static final int KeyCycle_waveVariesBy = 5319;
        /**
         * KeyPosition spans 5320 to 5331. The percent entries are declared X 5328, Y 5329, Width
         * 5327, Height 5326, with sizePercent 5330 declared first of them, so each has to be read
         * by name.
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
         * KeyTimeCycle repeats KeyCycle's layout 33 higher, from android_alpha (5299 against 5332)
         * through transitionPathRotate (5314 against 5347).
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
        /**
         * waveDecay 5348 exists only here, which shifts the shared wave names:
         * KeyTimeCycle_waveOffset is 5349, 34 above KeyCycle's 5315, not 33. Each KeyTimeCycle
         * wave entry is also exactly 4301 above its attr namesake, waveDecay 1047 through
         * waveShape 1051.
         */
        public static final int KeyTimeCycle_waveDecay = 5348;
        public static final int KeyTimeCycle_waveOffset = 5349;
        public static final int KeyTimeCycle_wavePeriod = 5350;
        public static final int KeyTimeCycle_wavePhase = 5351;
        public static final int KeyTimeCycle_waveShape = 5352;
        /**
         * KeyTrigger spans 5353 to 5365. motion_triggerOnCollision 5356 is declared before
         * motion_postLayoutCollision 5355, and triggerReceiver 5361 is declared last despite its
         * middle number.
         */
        public static final int KeyTrigger_framePosition = 5353;
        public static final int KeyTrigger_motionTarget = 5354;
        public static final int KeyTrigger_motion_triggerOnCollision = 5356;
        public static final int KeyTrigger_motion_postLayoutCollision = 5355;
        public static final int KeyTrigger_onCross = 5357;
        public static final int KeyTrigger_onNegativeCross = 5358;
        public static final int KeyTrigger_onPositiveCross = 5359;
        /**
         * triggerId 5360, triggerReceiver 5361 and triggerSlack 5362 are each 4331 above the attr
         * constants of the same names, 1029 to 1031.
         */
        public static final int KeyTrigger_triggerId = 5360;
        public static final int KeyTrigger_triggerSlack = 5362;
        /**
         * The three viewTransitionOn entries, 5363 to 5365, are each 4322 above their attr
         * namesakes, 1041 to 1043. Positive is declared before Negative but numbered after it.
         */
        public static final int KeyTrigger_viewTransitionOnCross = 5363;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 5365;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 5364;
        public static final int KeyTrigger_triggerReceiver = 5361;
        /**
         * Layout spans 5366 to 5440. Its nine android_ entries are declared in number order, 5366
         * to 5374, and the remaining 66 are alphabetical from barrierAllowsGoneWidgets 5375.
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
        /**
         * The bare layout_constraintHeight 5399 is Layout's counterpart of Constraint's 4749 and
         * ConstraintLayout_Layout's 4874.
         */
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
        /**
         * maxHeight 5437, maxWidth 5438, minHeight 5439 and minWidth 5440 carry no android_
         * segment here, unlike ConstraintLayout_Layout_android_maxHeight 4815 and the similar
         * entries.
         */
        public static final int Layout_maxHeight = 5437;
        public static final int Layout_maxWidth = 5438;
        public static final int Layout_minHeight = 5439;
        public static final int Layout_minWidth = 5440;
        /**
         * LinearLayoutCompat takes 5441 to 5449, with its five android_ entries first and then
         * divider through showDividers alphabetically.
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
        /**
         * In LinearLayoutCompat_Layout, gravity is 5450, though declared third; width is 5451,
         * height 5452 and weight 5453.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5451;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5452;
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5450;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5453;
        /**
         * LinearProgressIndicator takes 5454 and 5455. Its indicatorDirectionLinear is a separate
         * constant from CircularProgressIndicator_indicatorDirectionCircular 4643.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 5454;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 5455;
        /**
         * ListPopupWindow holds the two drop-down offsets at 5456 and 5457, and LoadingImageView
         * follows at 5458 to 5460.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5456;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5457;
        public static final int LoadingImageView_circleCrop = 5458;
        public static final int LoadingImageView_imageAspectRatio = 5459;
        public static final int LoadingImageView_imageAspectRatioAdjust = 5460;
        /**
         * MaterialAlertDialog holds the four background insets at 5461 to 5464. The style class
         * has a MaterialAlertDialog_MaterialComponents at 3769, in a different class and range.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 5461;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 5462;
        public static final int MaterialAlertDialog_backgroundInsetStart = 5463;
        public static final int MaterialAlertDialog_backgroundInsetTop = 5464;
        /**
         * MaterialAlertDialogTheme spans 5465 to 5469. BodyTextStyle is declared last but holds
         * the lowest number, and TitleTextStyle 5469 is declared before TitleIconStyle 5467.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5466;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5469;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5467;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5468;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5465;
        /**
         * MaterialAutoCompleteTextView has a single constant, 5470, which sits just before
         * MaterialButton's range.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 5470;
        /**
         * MaterialButton spans 5471 to 5491 in scrambled declaration order. android_background
         * 5471 is declared last, elevation 5480 after iconTintMode, and strokeColor 5490 near the
         * top.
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
        /**
         * MaterialButtonToggleGroup takes 5492 to 5494, right after MaterialButton_strokeWidth
         * 5491.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 5492;
        public static final int MaterialButtonToggleGroup_selectionRequired = 5493;
        public static final int MaterialButtonToggleGroup_singleSelection = 5494;
        /**
         * MaterialCalendar spans 5495 to 5504. dayStyle 5498 is declared first, ahead of
         * android_windowFullscreen 5495. The three year entries, 5502 to 5504, are each 4439 above
         * the attr constants yearSelectedStyle, yearStyle and yearTodayStyle (1063 to 1065).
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
        /**
         * MaterialCalendarItem's ten entries, 5505 to 5514, are declared in number order.
         */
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
         * MaterialCardView spans 5515 to 5526. cardForegroundColor 5516 is declared last, and
         * strokeWidth 5526 is declared before strokeColor 5525.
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
        /**
         * MaterialCheckBox, at 5527 and 5528, and MaterialRadioButton, at 5529 and 5530, hold the
         * same two names two apart. CompoundButton_buttonTint 4675 is a third, unrelated
         * buttonTint.
         */
        public static final int MaterialCheckBox_buttonTint = 5527;
        public static final int MaterialCheckBox_useMaterialThemeColors = 5528;
        public static final int MaterialRadioButton_buttonTint = 5529;
        public static final int MaterialRadioButton_useMaterialThemeColors = 5530;
        /**
         * MaterialShape takes 5531 and 5532, one more pair of shapeAppearance and overlay numbers
         * alongside those under Chip, FloatingActionButton, MaterialButton and MaterialCardView.
         */
        public static final int MaterialShape_shapeAppearance = 5531;
        public static final int MaterialShape_shapeAppearanceOverlay = 5532;
        /**
         * MaterialTextAppearance takes 5533 to 5535, and MaterialTextView takes 5536 to 5538. In
         * MaterialTextView, android_lineHeight 5537 is declared before android_textAppearance
         * 5536.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 5533;
        public static final int MaterialTextAppearance_android_lineHeight = 5534;
        public static final int MaterialTextAppearance_lineHeight = 5535;
        public static final int MaterialTextView_android_lineHeight = 5537;
        public static final int MaterialTextView_android_textAppearance = 5536;
        public static final int MaterialTextView_lineHeight = 5538;
        /**
         * MaterialTimePicker takes 5539 and 5540, and MaterialToolbar's single navigationIconTint
         * takes 5541, which differs from the attr class's navigationIconTint 737.
         */
        public static final int MaterialTimePicker_clockIcon = 5539;
        public static final int MaterialTimePicker_keyboardIcon = 5540;
        public static final int MaterialToolbar_navigationIconTint = 5541;
        /**
         * MediaRouteButton spans 5542 to 5546. externalRouteEnabledDrawable 5544 is declared last,
         * and mediaRouteButtonTint 5546 is separate from the attr class's mediaRouteButtonTint
         * 691.
         */
        public static final int MediaRouteButton_android_minWidth = 5542;
        public static final int MediaRouteButton_android_minHeight = 5543;
        public static final int MediaRouteButton_externalRouteEnabledDrawableStatic = 5545;
        public static final int MediaRouteButton_mediaRouteButtonTint = 5546;
        public static final int MediaRouteButton_externalRouteEnabledDrawable = 5544;
        /**
         * MenuGroup's six android_ entries, 5547 to 5552, are declared in number order.
         */
        public static final int MenuGroup_android_enabled = 5547;
        public static final int MenuGroup_android_id = 5548;
        public static final int MenuGroup_android_visible = 5549;
        public static final int MenuGroup_android_menuCategory = 5550;
        public static final int MenuGroup_android_orderInCategory = 5551;
        public static final int MenuGroup_android_checkableBehavior = 5552;
        /**
         * MenuItem spans 5553 to 5575. Its thirteen android_ entries are in number order up to
         * 5565. The rest are reordered: showAsAction 5574 comes first, actionViewClass 5568 comes
         * before actionProviderClass 5567, and iconTintMode 5572 comes before iconTint 5571.
         */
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
        /**
         * MenuView takes 5576 to 5584, with its seven android_ entries first and then
         * preserveIconSpacing and subMenuArrow.
         */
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
         * MockView's six mock_ entries, 5585 to 5590, are each exactly 4874 above the attr
         * constants of the same names, 711 to 716; the offset holds only because both sets are
         * numbered in the same order.
         */
        public static final int MockView_mock_diagonalsColor = 5585;
        public static final int MockView_mock_label = 5586;
        public static final int MockView_mock_labelBackgroundColor = 5587;
        public static final int MockView_mock_labelColor = 5588;
        public static final int MockView_mock_showDiagonals = 5589;
        public static final int MockView_mock_showLabel = 5590;


        /**
         * Toolbar holds 25 alphabetical constants, 5957 to 5981. No styleable constant declared
         * here uses 5591 to 5956. titleMargin through titleTextColor, 5974 to 5981, are each 4979
         * above their attr namesakes, 995 to 1002.
         */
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
         * Tooltip spans 5982 to 5988 in shuffled declaration order. textAppearance 5982 is
         * declared second to last, and backgroundTint 5988 closes the group.
         */
        public static final int Tooltip_android_layout_margin = 5984;
        public static final int Tooltip_android_minHeight = 5986;
        public static final int Tooltip_android_minWidth = 5985;
        public static final int Tooltip_android_padding = 5983;
        public static final int Tooltip_android_text = 5987;
        public static final int Tooltip_android_textAppearance = 5982;
        public static final int Tooltip_backgroundTint = 5988;
        /**
         * Transform spans 5989 to 6000, numbered transformPivotX and Y, translationX and Y, scaleX
         * and Y, rotation, rotationX and Y, translationZ, elevation, then transformPivotTarget.
         * elevation 5999 is declared first.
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
         * Transition holds eleven alphabetical constants, 6001 to 6011. Transition_duration 6005
         * differs from ViewTransition_duration 6033, and each Transition entry has its own number.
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
        /**
         * Variant takes 6012 to 6016. The four region_ entries are each 5205 above the attr
         * constants of the same names, 808 to 811.
         */
        public static final int Variant_constraints = 6012;
        public static final int Variant_region_heightLessThan = 6013;
        public static final int Variant_region_heightMoreThan = 6014;
        public static final int Variant_region_widthLessThan = 6015;
        public static final int Variant_region_widthMoreThan = 6016;
        /**
         * View spans 6017 to 6021. android_theme 6017 is declared after android_focusable 6018.
         * View_theme 6021, View_android_theme 6017 and the attr class's theme 973 are three
         * separate numbers.
         */
        public static final int View_android_focusable = 6018;
        public static final int View_android_theme = 6017;
        public static final int View_paddingEnd = 6019;
        public static final int View_paddingStart = 6020;
        public static final int View_theme = 6021;
        /**
         * ViewBackgroundHelper takes 6022 to 6024, and ViewPager2's single orientation takes 6025.
         */
        public static final int ViewBackgroundHelper_android_background = 6022;
        public static final int ViewBackgroundHelper_backgroundTint = 6023;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6024;
        public static final int ViewPager2_android_orientation = 6025;
        /**
         * ViewStubCompat spans 6026 to 6028. inflatedId 6028 is declared before layout 6027.
         */
        public static final int ViewStubCompat_android_id = 6026;
        public static final int ViewStubCompat_android_inflatedId = 6028;
        public static final int ViewStubCompat_android_layout = 6027;
        /**
         * ViewTransition spans 6029 to 6043. The capitalised SharedValue 6030 and SharedValueId
         * 6031 are declared first, ahead of android_id 6029. The rest, clearsTag 6032 through
         * viewTransitionMode 6043, are alphabetical and one apart.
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
         * include_constraintSet, whose prefix starts with a lowercase letter, holds 6044, the
         * highest styleable value.
         */
        public static final int include_constraintSet = 6044;
    }

    /**
     * Style constants span 3522 to 4073. No style constant declared here uses 3967 to 4021, which
     * lie between Theme_Design_Light_BottomSheetDialog 3966 and ThemeOverlay_AppCompat 4022.
     */
    public static final class style {
        /**
         * AlertDialog_AppCompat 3522 is the lowest style value. The first block is numbered one
         * apart but, in places, declared in a different order, as the AppTheme entries show.
         */
        public static final int AlertDialog_AppCompat = 3522;
        public static final int AlertDialog_AppCompat_Light = 3523;
        public static final int AndroidThemeColorAccentYellow = 3524;
        public static final int Animation_AppCompat_Dialog = 3525;
        public static final int Animation_AppCompat_DropDownUp = 3526;
        public static final int Animation_AppCompat_Tooltip = 3527;
        public static final int Animation_Design_BottomSheetDialog = 3528;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 3529;
        /**
         * AppTheme is 3530, but the next declaration, AppThemeAtionBar, is 3533. 3531 and 3532
         * belong to AppTheme_DeepLinkActivity and AppTheme_MainActivity, declared after
         * AppThemeWebRTC_Mini 3542, because the declarations put letters ahead of an underscore
         * and the numbers put the underscore first.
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
        /**
         * AppTheme_DeepLinkActivity 3531 and AppTheme_MainActivity 3532 fill the two numbers
         * skipped between AppTheme 3530 and AppThemeAtionBar 3533.
         */
        public static final int AppTheme_DeepLinkActivity = 3531;
        public static final int AppTheme_MainActivity = 3532;
        /**
         * App_EditTextStyle 3543 follows AppThemeWebRTC_Mini 3542, closing the App names before
         * the Base_ block starts at 3544.
         */
        public static final int App_EditTextStyle = 3543;
        public static final int Base_AlertDialog_AppCompat = 3544;
        public static final int Base_AlertDialog_AppCompat_Light = 3545;
        public static final int Base_Animation_AppCompat_Dialog = 3546;
        public static final int Base_Animation_AppCompat_DropDownUp = 3547;
        public static final int Base_Animation_AppCompat_Tooltip = 3548;
        public static final int Base_CardView = 3549;
        /**
         * Base_DialogWindowTitleBackground_AppCompat 3551 is declared before
         * Base_DialogWindowTitle_AppCompat 3550, another case where the longer name is declared
         * first but numbered second.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3551;
        public static final int Base_DialogWindowTitle_AppCompat = 3550;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 3552;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 3553;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 3554;
        /**
         * Base_TextAppearance entries, including the three Base_TextAppearance_Widget ones, run
         * 3555 to 3606 in declaration order, one apart.
         */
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
         * The twelve Base_ThemeOverlay entries, 3640 to 3651, are declared before the Base_Theme
         * entries, 3607 to 3639, even though they are numbered after them.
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
         * Base_Theme_AppCompat_DialogWhenLarge 3613 is declared before Dialog_Alert 3610,
         * Dialog_FixedSize 3611 and Dialog_MinWidth 3612. The number order puts the Dialog_
         * children first.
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
        /**
         * Base_Theme_MaterialComponents starts at 3621. Its DialogWhenLarge entries, 3629 and
         * 3639, again come after their Dialog_ siblings in number.
         */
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
         * Base_V14_ThemeOverlay, 3661 to 3663, is declared ahead of Base_V14_Theme, 3652 to 3660.
         * The V21 group at 3664 to 3672 and the V7 group at 3682 to 3686 repeat this split.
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
        /**
         * The V22, V23, V26 and V28 entries take 3673 to 3681 in pairs, with
         * Base_V26_Widget_AppCompat_Toolbar at 3679 between the V26 and V28 themes.
         */
        public static final int Base_V22_Theme_AppCompat = 3673;
        public static final int Base_V22_Theme_AppCompat_Light = 3674;
        public static final int Base_V23_Theme_AppCompat = 3675;
        public static final int Base_V23_Theme_AppCompat_Light = 3676;
        public static final int Base_V26_Theme_AppCompat = 3677;
        public static final int Base_V26_Theme_AppCompat_Light = 3678;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 3679;
        public static final int Base_V28_Theme_AppCompat = 3680;
        public static final int Base_V28_Theme_AppCompat_Light = 3681;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3686;
        public static final int Base_V7_Theme_AppCompat = 3682;
        public static final int Base_V7_Theme_AppCompat_Dialog = 3683;
        public static final int Base_V7_Theme_AppCompat_Light = 3684;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3685;
        /**
         * The three Base_V7_Widget entries, 3687 to 3689, close the versioned block just below
         * Base_Widget_AppCompat_ActionBar 3690.
         */
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3687;
        public static final int Base_V7_Widget_AppCompat_EditText = 3688;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 3689;
        /**
         * From Base_Widget_AppCompat_ActionBar 3690 to Base_Widget_MaterialComponents_TextView
         * 3761, the values are one apart in declaration order, 72 in all.
         */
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
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 3741;


        /**
         * These declarations omit spaces around the equals sign; that has no effect on the values,
         * and numbering continues from Base_Widget_AppCompat_SeekBar_Discrete 3741 to 3742.
         */
        public static final int Base_Widget_AppCompat_Spinner=3742;
        public static final int Base_Widget_AppCompat_Spinner_Underlined=3743;
        public static final int Base_Widget_AppCompat_TextView=3744;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem=3745;
        public static final int Base_Widget_AppCompat_Toolbar=3746;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=3747;
        /**
         * Base_Widget_Design_TabLayout 3748 sits between the AppCompat widgets and the thirteen
         * MaterialComponents widgets, 3749 to 3761.
         */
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
         * CardView 3762 is a separate constant from Base_CardView 3549; the CardView, Dark and
         * Light variants follow at 3762 to 3764.
         */
        public static final int CardView=3762;
        public static final int CardView_Dark=3763;
        public static final int CardView_Light=3764;
        /**
         * DialogSpinnerTransition 3765, DialogTheme 3766, EmptyTheme 3767 and LibTheme 3768 are
         * top-level style names, numbered in declaration order.
         */
        public static final int DialogSpinnerTransition=3765;
        public static final int DialogTheme=3766;
        public static final int EmptyTheme=3767;
        public static final int LibTheme=3768;
        /**
         * MaterialAlertDialog_MaterialComponents 3769 to 3778 share a prefix with the styleable
         * MaterialAlertDialog entries at 5461 to 5464, but they sit in a different class and
         * range.
         */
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
        /**
         * Platform entries take 3779 to 3792, and ProgressDialogTheme 3793 follows them.
         */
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
        /**
         * RtlOverlay entries run 3794 to 3808, and the two RtlUnderlay entries take 3809 and 3810.
         */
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
        /**
         * The ShapeAppearance_MaterialComponents entries, 3811 to 3816, are declared before
         * ShapeAppearanceOverlay 3817. Here declaration and number order agree, unlike in the
         * AppTheme and Base_Theme blocks.
         */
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
        /**
         * The Test_ entries take 3832 to 3836 and the TestStyle and TestTheme entries take 3837 to
         * 3842. As with ShapeAppearance, the underscore names come first in both orders.
         */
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
         * TextAppearance_AppCompat runs 3843 to 3890. TextAppearance_Compat_Notification follows
         * at 3891 to 3900.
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
        /**
         * TextAppearance_Design takes 3901 to 3911, and TextAppearance_MaterialComponents takes
         * 3912 to 3928.
         */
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
        /**
         * The TextAppearance_MediaRouter entries, 3929 to 3937, are followed by the three
         * TextAppearance_Widget entries, 3938 to 3940.
         */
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
         * Theme_AppCompat runs 3941 to 3962. Inside it, each DialogWhenLarge is numbered after its
         * Dialog_ siblings: DayNight_DialogWhenLarge 3948 is declared before DayNight_Dialog_Alert
         * 3946.
         */
        public static final int Theme_AppCompat=3941;
        public static final int Theme_AppCompat_CompactMenu=3942;
        public static final int Theme_AppCompat_DayNight=3943;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=3944;
        public static final int Theme_AppCompat_DayNight_Dialog=3945;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=3948;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=3946;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=3947;
        public static final int Theme_AppCompat_DayNight_NoActionBar=3949;
        public static final int Theme_AppCompat_Dialog=3950;
        /**
         * Theme_AppCompat_DialogWhenLarge 3953 is declared ahead of Dialog_Alert 3951 and
         * Dialog_MinWidth 3952, matching the pattern of the DayNight and Light variants.
         */
        public static final int Theme_AppCompat_DialogWhenLarge=3953;
        public static final int Theme_AppCompat_Dialog_Alert=3951;
        public static final int Theme_AppCompat_Dialog_MinWidth=3952;
        public static final int Theme_AppCompat_Empty=3954;
        public static final int Theme_AppCompat_Light=3955;
        public static final int Theme_AppCompat_Light_DarkActionBar=3956;
        public static final int Theme_AppCompat_Light_Dialog=3957;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=3960;
        public static final int Theme_AppCompat_Light_Dialog_Alert=3958;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=3959;
        public static final int Theme_AppCompat_Light_NoActionBar=3961;
        public static final int Theme_AppCompat_NoActionBar=3962;
        /**
         * The four Theme_Design entries, 3963 to 3966, end the lower style block. The next
         * constant, ThemeOverlay_AppCompat, is 4022.
         */
        public static final int Theme_Design=3963;
        public static final int Theme_Design_BottomSheetDialog=3964;
        public static final int Theme_Design_Light=3965;
        public static final int Theme_Design_Light_BottomSheetDialog=3966;
        /**
         * ThemeOverlay_ entries run 4022 to 4072 in declaration order, and
         * ThemeOverlayColorAccentRed 4073 ends the class.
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
        public static final int ThemeOverlayColorAccentRed=4073;
    }

    /**
     * Drawable constants run 1755 to 1895, one apart in declaration order: 141 values, each equal
     * to 1755 plus its position. design_ic_visibility is at position 140 and gets 1895.
     */
    public static final class drawable {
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
         * ai_woman 1834 is the first entry after the abc_ names, which take 1755 to 1833.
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
        /**
         * btn_checkbox_ and btn_radio_ entries take 1843 to 1850, each checked or on state next to
         * its animation entry.
         */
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
        /**
         * cast_ic_notification_ entries take 1857 to 1861, five in all.
         */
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
        /**
         * The eighteen common_google_signin_btn_ entries take 1868 to 1885, with icon names before
         * text names.
         */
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
        /**
         * company_logo 1886 through design_ic_visibility 1895 end the class in alphabetical order.
         */
        public static final int company_logo = 1886;
        public static final int company_logo_main = 1887;
        public static final int company_logo_main2 = 1888;
        public static final int corner_bm_image2 = 1889;
        public static final int corner_bm_image3 = 1890;
        public static final int crawfords_logo_alpha = 1891;
        public static final int crosshair = 1892;
        public static final int design_bottom_navigation_item_background = 1893;
        public static final int design_fab_background = 1894;
        public static final int design_ic_visibility = 1895;
    }

    /**
     * Id constants run 2725 to 3052, one apart in declaration order: 328 values. An id name can
     * match a name in another class with a different number; title is 2967 here and 993 in attr.
     */
    public static final class id {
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
        /**
         * mtrl_ ids take 2750 to 2772, following the mr_ ids at 2725 to 2749.
         */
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
        /**
         * none 2783 is an ordinary id constant. Its value is a nonzero number like every other
         * entry here.
         */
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
        /**
         * parent 2796, parentPanel 2797 and parentRelative 2798 are separate ids that happen to
         * share a stem, and parent_matrix 2799 sorts after them.
         */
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
        /**
         * sceneform_ ids take 2839 to 2841.
         */
        public static final int sceneform_ar_scene_view = 2839;
        public static final int sceneform_hand_image = 2840;
        public static final int sceneform_hand_layout = 2841;
        public static final int screen = 2842;
        public static final int scroll = 2843;
        public static final int scrollIndicatorDown = 2844;
        public static final int scrollIndicatorUp = 2845;
        public static final int scrollView = 2846;
        public static final int scrollable = 2847;
        /**
         * search_ ids take 2848 to 2857, ten entries in alphabetical order.
         */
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
         * tag_ ids take 2913 to 2925, thirteen entries.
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
        /**
         * text_input_ ids, 2946 to 2948, come before textfield 2949 and the textinput_ ids, 2950
         * to 2955. An underscore sorts before a letter, so the two spellings are separate runs.
         */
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
        /**
         * The id title 2967 is a separate constant from the attr title 993 and from the styleable
         * Toolbar_title 5973.
         */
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
        /**
         * txt ids take 2993 to 3017, all in alphabetical order.
         */
        public static final int txtBottomInfo = 2993;
        public static final int txtBusyText = 2994;
        public static final int txtCancel = 2995;
        public static final int txtClear = 2996;
        public static final int txtClose = 2997;
        public static final int txtDescription = 2998;
        public static final int txtDialogInfo = 2999;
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
        /**
         * The three view_tree_ ids take 3036 to 3038.
         */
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
         * zero_corner_chip 3052 is the highest id.
         */
        public static final int zero_corner_chip = 3052;
    }

    /*
     * Resource ids for animations, arrays and attributes.
     */
    public static final class anim {
        /**
         * Anim values start at 1 and run one apart in declaration order, so each equals its
         * position plus one. quick_flash is the 48th and last entry and gets 48.
         */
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
         * activity_ entries take 13 to 18; activity_mini_webrtc_in and out take 16 and 17, between
         * activity_in 15 and activity_out 18.
         */
        public static final int activity_floating_in=13;
        public static final int activity_floating_out=14;
        public static final int activity_in=15;
        public static final int activity_mini_webrtc_in=16;
        public static final int activity_mini_webrtc_out=17;
        public static final int activity_out=18;
        /**
         * btn_checkbox_ animations take 19 to 24, and btn_radio_ animations take 25 to 30.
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
        /**
         * design_ entries take 31 to 34, and dialog_spinner_in and dialog_spinner_out take 35 and
         * 36.
         */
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
        /**
         * The quest_ entries take 45 to 47, just before quick_flash 48.
         */
        public static final int quest_section_expand=45;
        public static final int quest_section_shrink=46;
        public static final int quest_subsection_expand=47;
        public static final int quick_flash=48;
    }

    /**
     * Array values 49 to 54 follow straight on from anim's 48, so anim and array together cover 1
     * to 54 with no hole.
     */
    public static final class array {
        public static final int assume_strong_biometrics_models=49;
        public static final int crypto_fingerprint_fallback_prefixes=50;
        public static final int crypto_fingerprint_fallback_vendors=51;
        public static final int delay_showing_prompt_models=52;
        public static final int hide_fingerprint_instantly_prefixes=53;
        public static final int nav_drawer_items=54;
    }

    /**
     * Attr values run 688 to 1065, one apart in declaration order: 378 values. Several styleable
     * groups hold the same names in the same order, a fixed distance above. For example, the six
     * mock_ entries sit 4874 below their MockView_ counterparts.
     */
    public static final class attr {
        /**
         * mediaRoute entries take 688 to 703. mediaRouteButtonTint 691 is separate from
         * MediaRouteButton_mediaRouteButtonTint 5546.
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
        public static final int menu=704;
        public static final int methodName=705;
        public static final int minHeight=706;
        public static final int minHideDelay=707;
        public static final int minSeparation=708;
        public static final int minTouchTargetSize=709;
        public static final int minWidth=710;
        /**
         * mock_diagonalsColor 711 through mock_showLabel 716 sit 4874 below
         * MockView_mock_diagonalsColor 5585 through MockView_mock_showLabel 5590.
         */
        public static final int mock_diagonalsColor=711;
        public static final int mock_label=712;
        public static final int mock_labelBackgroundColor=713;
        public static final int mock_labelColor=714;
        public static final int mock_showDiagonals=715;
        public static final int mock_showLabel=716;
        /**
         * motionDebug 717 precedes the eight motionEffect_ entries, 718 to 725.
         */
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
        /**
         * The attr motionProgress 728 is unrelated to Constraint_motionProgress 4788,
         * ConstraintOverride_motionProgress 5014, ConstraintSet_motionProgress 5139 and
         * KeyAttribute_motionProgress 5294.
         */
        public static final int motionProgress=728;
        public static final int motionStagger=729;
        public static final int motionTarget=730;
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
        /**
         * The attr orientation 751 has no numeric link to GridLayout_orientation 5245 or to any
         * android_orientation entry.
         */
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
        /**
         * The reactiveGuide_ entries, 803 to 806, sit 4111 below the
         * ConstraintLayout_ReactiveGuide entries with the same suffixes, 4914 to 4917.
         */
        public static final int reactiveGuide_animateChange=803;
        public static final int reactiveGuide_applyToAllConstraintSets=804;
        public static final int reactiveGuide_applyToConstraintSet=805;
        public static final int reactiveGuide_valueId=806;
        public static final int recyclerViewStyle=807;
        /**
         * The region_ entries, 808 to 811, sit 5205 below Variant_region_heightLessThan 6013
         * through Variant_region_widthMoreThan 6016.
         */
        public static final int region_heightLessThan=808;
        public static final int region_heightMoreThan=809;
        public static final int region_widthLessThan=810;
        public static final int region_widthMoreThan=811;
        public static final int reverseLayout=812;
        /**
         * The attr rippleColor 813 is a separate constant from the four styleable rippleColor
         * entries, 4630, 5195, 5487 and 5521.
         */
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
        /**
         * The shapeAppearance entries take 833 to 837; the sizes and overlay sort between
         * shapeAppearance and shapeAppearanceSmallComponent.
         */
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
        /**
         * spring entries take 860 to 864 alphabetically: Boundary, Damping, Mass, Stiffness,
         * StopThreshold.
         */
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
         * state_ entries take 873 to 878. state_dragged 876 is separate from
         * MaterialCardView_state_dragged 5524.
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
        /**
         * tab entries take 898 to 924, 27 in all, with tabIndicator and its six variants at 903 to
         * 909.
         */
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
        /**
         * textAppearance entries take 930 to 951, including Headline1 to Headline6 at 934 to 939.
         */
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
        /**
         * The attr theme 973 differs from both View_theme 6021 and View_android_theme 6017.
         */
        public static final int theme=973;
        public static final int themeLineHeight=974;
        public static final int thickness=975;
        /**
         * thumb entries take 976 to 983, and the tick entries follow at 984 to 990.
         */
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
        /**
         * titleMargin 995 through titleTextColor 1002 sit 4979 below Toolbar_titleMargin 5974
         * through Toolbar_titleTextColor 5981; titleTextStyle 1003 has no Toolbar counterpart
         * here.
         */
        public static final int titleMargin=995;
        public static final int titleMarginBottom=996;
        public static final int titleMarginEnd=997;
        public static final int titleMarginStart=998;
        public static final int titleMarginTop=999;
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
        /**
         * track entries take 1014 to 1022, nine in all.
         */
        public static final int track=1014;
        public static final int trackColor=1015;
        public static final int trackColorActive=1016;
        public static final int trackColorInactive=1017;
        public static final int trackCornerRadius=1018;
        public static final int trackHeight=1019;
        public static final int trackThickness=1020;
        public static final int trackTint=1021;
        public static final int trackTintMode=1022;
        /**
         * The attr transformPivotTarget 1023 differs from the styleable transformPivotTarget
         * entries: Constraint 4796, ConstraintOverride 5022, KeyAttribute 5296 and Transform 6000.
         */
        public static final int transformPivotTarget=1023;
        public static final int transitionDisable=1024;
        public static final int transitionEasing=1025;
        public static final int transitionFlags=1026;
        public static final int transitionPathRotate=1027;
        public static final int transitionShapeAppearance=1028;
        /**
         * triggerId 1029, triggerReceiver 1030 and triggerSlack 1031 sit 4331 below the KeyTrigger
         * entries of the same names, 5360 to 5362.
         */
        public static final int triggerId=1029;
        public static final int triggerReceiver=1030;
        public static final int triggerSlack=1031;
        public static final int ttcIndex=1032;
        public static final int upDuration=1033;
        public static final int useCompatPadding=1034;
        public static final int useDefaultMargins=1035;
        public static final int useMaterialThemeColors=1036;
        public static final int values=1037;
        public static final int verticalOffset=1038;
        public static final int viewInflaterClass=1039;
        public static final int viewTransitionMode=1040;
        /**
         * The viewTransitionOn entries, 1041 to 1043, sit 4322 below KeyTrigger's 5363 to 5365.
         * Here the numbers, like the names, put Negative before Positive.
         */
        public static final int viewTransitionOnCross=1041;
        public static final int viewTransitionOnNegativeCross=1042;
        public static final int viewTransitionOnPositiveCross=1043;
        public static final int visibilityMode=1044;
        public static final int voiceIcon=1045;
        public static final int warmth=1046;
        /**
         * The wave entries, 1047 to 1052, sit 4301 below the KeyTimeCycle wave entries and 4267
         * below the KeyCycle ones. The two distances differ because only KeyTimeCycle has
         * waveDecay and only KeyCycle has waveVariesBy.
         */
        public static final int waveDecay=1047;
        public static final int waveOffset=1048;
        public static final int wavePeriod=1049;
        public static final int wavePhase=1050;
        public static final int waveShape=1051;
        public static final int waveVariesBy=1052;
        /**
         * window entries take 1053 to 1062, and the three year entries close the class at 1063 to
         * 1065.
         */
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
        public static final int yearTodayStyle=1065;
    }
}
