package com.example.ivbaranov.ma;

public final class R {
  private R() {}

  public static final class styleable {
    private styleable() {}

    public static final int[] MaterialLetterIcon = { 0x7f04020b, 0x7f04020c, 0x7f04020d,
        0x7f04020e, 0x7f04020f, 0x7f040210, 0x7f040211, 0x7f040212, 0x7f040213, 0x7f040214,
        0x7f040215, 0x7f040216, 0x7f040217 };

    public static final int MaterialLetterIcon_mli_border = 0;

    public static final int MaterialLetterIcon_mli_border_color = 1;

    public static final int MaterialLetterIcon_mli_border_size = 2;

    public static final int MaterialLetterIcon_mli_initials = 3;

    public static final int MaterialLetterIcon_mli_initials_number = 4;

    public static final int MaterialLetterIcon_mli_letter = 5;

    public static final int MaterialLetterIcon_mli_letter_color = 6;

    public static final int MaterialLetterIcon_mli_letter_size = 7;

    public static final int MaterialLetterIcon_mli_letters_number = 8;

    public static final int MaterialLetterIcon_mli_round_rect_rx = 9;

    public static final int MaterialLetterIcon_mli_round_rect_ry = 10;

    public static final int MaterialLetterIcon_mli_shape_color = 11;

    public static final int MaterialLetterIcon_mli_shape_type = 12;
  }

  public static final class attr {
    private attr() {}

    public static final int mli_border = 0x7f04020b;

    public static final int mli_border_color = 0x7f04020c;

    public static final int mli_border_size = 0x7f04020d;

    public static final int mli_initials = 0x7f04020e;

    public static final int mli_initials_number = 0x7f04020f;

    public static final int mli_letter = 0x7f040210;

    public static final int mli_letter_color = 0x7f040211;

    public static final int mli_letter_size = 0x7f040212;

    public static final int mli_letters_number = 0x7f040213;

    public static final int mli_round_rect_rx = 0x7f040214;

    public static final int mli_round_rect_ry = 0x7f040215;

    public static final int mli_shape_color = 0x7f040216;

    public static final int mli_shape_type = 0x7f040217;
  }

  public static final class id {
    private id() {}

    public static final int circle = 0x7f0a0127;

    public static final int rect = 0x7f0a02dc;

    public static final int round_rect = 0x7f0a02e6;

    public static final int triangle = 0x7f0a03cf;
  }
}
