package com.pelrimex.zhijwxs;

/**
 * Style IDs. An underscore in a name such as Theme_HintFictionBook_zhijwxs stands for a dot in the
 * style name used from XML.
 */
public final class R$style {
  public static final int Animation_Activity = 0x7f0f0008;

  public static final int Base_Activity = 0x7f0f0112;

  public static final int DialogTransparent = 0x7f0f0116;

  public static final int DialogTransparent2 = 0x7f0f0117;

  public static final int MyCheckBoxGray = 0x7f0f012c;

  public static final int MyDialogStyle = 0x7f0f012d;

  public static final int Theme_HintFictionBook_zhijwxs = 0x7f0f01fa;

  public static final int main_menu_animStyle = 0x7f0f05b1;

  public static final int radiobutton_style = 0x7f0f05b2;

  public static final int textSizeStyle1 = 0x7f0f05b3;

  public static final int textSizeStyle2 = 0x7f0f05b4;

  private R$style() {}
}
