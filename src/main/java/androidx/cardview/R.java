package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    /**  Default CardView style. 
 */
    public static final int cardViewStyle = 2130968720;

    /**  cardBackgroundColor specifies the card background color. 
 */
    public static final int cardBackgroundColor = 2130968713;

    /**  cardCornerRadius is the radius for the corners of the card. 
 */
    public static final int cardCornerRadius = 2130968714;

    /**  cardElevation is the z-axis of the card for shadow size. 
 */
    public static final int cardElevation = 2130968715;

    /**  cardMaxElevation is the z-axis of the card for a pressed card. 
 */
    public static final int cardMaxElevation = 2130968717;

    /**  cardPreventCornerOverlap specifies if CardView should add extra padding to
 content padding to have corners not overlap. 
 */
    public static final int cardPreventCornerOverlap = 2130968718;

    /**  cardUseCompatPadding specifies if CardView should add extra padding to
 its content. 
 */
    public static final int cardUseCompatPadding = 2130968719;

    /**  contentPadding specifies the padding between the card's edges and content. 
 */
    public static final int contentPadding = 2130968838;

    /**  contentPaddingBottom specifies the padding between the card's bottom edge
 and its content. 
 */
    public static final int contentPaddingBottom = 2130968839;

    /**  contentPaddingLeft specifies the padding between the card's left edge
 and its content. 
 */
    public static final int contentPaddingLeft = 2130968841;

    /**  contentPaddingRight specifies the padding between the card's right edge
 and its content. 
 */
    public static final int contentPaddingRight = 2130968842;

    /**  contentPaddingTop specifies the padding between the card's top edge
 and its content. 
 */
    public static final int contentPaddingTop = 2130968844;

    private attr() {}
  }

  public static final class color {
    /**  cardview_dark_background color 
 */
    public static final int cardview_dark_background = 2131099717;

    /**  cardview_light_background color 
 */
    public static final int cardview_light_background = 2131099718;

    /**  cardview_shadow_end_color is a color to end shadow 
 */
    public static final int cardview_shadow_end_color = 2131099719;

    /**  cardview_shadow_start_color is a color to start shadow 
 */
    public static final int cardview_shadow_start_color = 2131099720;

    private color() {}
  }

  public static final class dimen {
    /**  CardView: Compat inset shadow size 
 */
    public static final int cardview_compat_inset_shadow = 2131165939;

    /**  CardView: Default elevation 
 */
    public static final int cardview_default_elevation = 2131165940;

    /**  CardView: Default radius. 
 */
    public static final int cardview_default_radius = 2131165941;

    private dimen() {}
  }

  public static final class style {
    /**  CardView Base.Theme 
 */
    public static final int Base_CardView = 2131951634;

    /**  CardView Base.Theme defaults 
 */
    public static final int CardView = 2131951849;

    /**  CardView dark theme 
 */
    public static final int CardView_Dark = 2131951850;

    /**  CardView light theme 
 */
    public static final int CardView_Light = 2131951851;

    private style() {}
  }

  public static final class styleable {
    /**  Attributes that can be used with a CardView.
     <p>Includes the following attributes:</p>
     <table>
     <colgroup align="left" />
     <colgroup align="left" />
     <tr><th>Attribute</th><th>Description</th></tr>
     <tr><td><code>{@link #CardView_android_minWidth androidminWidth}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_android_minHeight androidminHeight}</code></td><td></td></tr>
     <tr><td><code>{@link #CardView_cardBackgroundColor cardBackgroundColor}</code></td><td>cardBackgroundColor specifies the card background color.</td></tr>
     <tr><td><code>{@link #CardView_cardCornerRadius cardCornerRadius}</code></td><td>cardCornerRadius is the radius for the corners of the card.</td></tr>
     <tr><td><code>{@link #CardView_cardElevation cardElevation}</code></td><td>cardElevation is the z-axis of the card for shadow size.</td></tr>
     <tr><td><code>{@link #CardView_cardMaxElevation cardMaxElevation}</code></td><td>cardMaxElevation is the z-axis of the card for a pressed card.</td></tr>
     <tr><td><code>{@link #CardView_cardPreventCornerOverlap cardPreventCornerOverlap}</code></td><td>cardPreventCornerOverlap specifies if CardView should add extra padding to
     content padding to have corners not overlap.</td></tr>
     <tr><td><code>{@link #CardView_cardUseCompatPadding cardUseCompatPadding}</code></td><td>cardUseCompatPadding specifies if CardView should add extra padding to
     its content.</td></tr>
     <tr><td><code>{@link #CardView_contentPadding contentPadding}</code></td><td>contentPadding specifies the padding between the card's edges and content.</td></tr>
     <tr><td><code>{@link #CardView_contentPaddingBottom contentPaddingBottom}</code></td><td>contentPaddingBottom specifies the padding between the card's bottom edge
     and its content.</td></tr>
     <tr><td><code>{@link #CardView_contentPaddingLeft contentPaddingLeft}</code></td><td>contentPaddingLeft specifies the padding between the card's left edge
     and its content.</td></tr>
     <tr><td><code>{@link #CardView_contentPaddingRight contentPaddingRight}</code></td><td>contentPaddingRight specifies the padding between the card's right edge
     and its content.</td></tr>
     <tr><td><code>{@link #CardView_contentPaddingTop contentPaddingTop}</code></td><td>contentPaddingTop specifies the padding between the card's top edge
     and its content.</td></tr>
     </table>
     @see #CardView_android_minWidth
     @see #CardView_android_minHeight
     @see #CardView_cardBackgroundColor
     @see #CardView_cardCornerRadius
     @see #CardView_cardElevation
     @see #CardView_cardMaxElevation
     @see #CardView_cardPreventCornerOverlap
     @see #CardView_cardUseCompatPadding
     @see #CardView_contentPadding
     @see #CardView_contentPaddingBottom
     @see #CardView_contentPaddingLeft
     @see #CardView_contentPaddingRight
     @see #CardView_contentPaddingTop
     */
    public static final int[] CardView = new int[] {
      0x101013f,
      0x1010140,
      androidx.cardview.R.attr.cardBackgroundColor,
      androidx.cardview.R.attr.cardCornerRadius,
      androidx.cardview.R.attr.cardElevation,
      androidx.cardview.R.attr.cardMaxElevation,
      androidx.cardview.R.attr.cardPreventCornerOverlap,
      androidx.cardview.R.attr.cardUseCompatPadding,
      androidx.cardview.R.attr.contentPadding,
      androidx.cardview.R.attr.contentPaddingBottom,
      androidx.cardview.R.attr.contentPaddingLeft,
      androidx.cardview.R.attr.contentPaddingRight,
      androidx.cardview.R.attr.contentPaddingTop
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
    attribute's value can be found in the {@link #CardView} array.

     @attr name android:minWidth
     */
    public static final int CardView_android_minWidth = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
    attribute's value can be found in the {@link #CardView} array.

     @attr name android:minHeight
     */
    public static final int CardView_android_minHeight = 1;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
    attribute's value can be found in the {@link #CardView} array.

     @attr description
     cardBackgroundColor specifies the card background color.
     */
    public static final int CardView_cardBackgroundColor = 2;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
    attribute's value can be found in the {@link #CardView} array.

     @attr description
     cardCornerRadius is the radius for the corners of the card.
     */
    public static final int CardView_cardCornerRadius = 3;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
    attribute's value can be found in the {@link #CardView} array.

     @attr description
     cardElevation is the z-axis of the card for shadow size.
     */
    public static final int CardView_cardElevation = 4;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
    attribute's value can be found in the {@link #CardView} array.

     @attr description
     cardMaxElevation is the z-axis of the card for a pressed card.
     */
    public static final int CardView_cardMaxElevation = 5;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
    attribute's value can be found in the {@link #CardView} array.

     @attr description
     cardPreventCornerOverlap specifies if CardView should add extra padding to
     content padding to have corners not overlap.
     */
    public static final int CardView_cardPreventCornerOverlap = 6;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
    attribute's value can be found in the {@link #CardView} array.

     @attr description
     cardUseCompatPadding specifies if CardView should add extra padding to
     its content.
     */
    public static final int CardView_cardUseCompatPadding = 7;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
    attribute's value can be found in the {@link #CardView} array.

     @attr description
     contentPadding specifies the padding between the card's edges and content.
     */
    public static final int CardView_contentPadding = 8;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
    attribute's value can be found in the {@link #CardView} array.

     @attr description
     contentPaddingBottom specifies the padding between the card's bottom edge
     and its content.
     */
    public static final int CardView_contentPaddingBottom = 9;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
    attribute's value can be found in the {@link #CardView} array.

     @attr description
     contentPaddingLeft specifies the padding between the card's left edge
     and its content.
     */
    public static final int CardView_contentPaddingLeft = 10;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
    attribute's value can be found in the {@link #CardView} array.

     @attr description
     contentPaddingRight specifies the padding between the card's right edge
     and its content.
     */
    public static final int CardView_contentPaddingRight = 11;
    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
    attribute's value can be found in the {@link #CardView} array.

     @attr description
     contentPaddingTop specifies the padding between the card's top edge
     and its content.
     */
    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
