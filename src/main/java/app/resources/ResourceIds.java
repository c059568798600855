/*
 * Holds only static data: integer id arrays and integer positions into them, with no methods and
 * no per-instance state, so every reader sees the same values for as long as the class stays
 * loaded. A position constant means something only together with the array whose number appears in
 * its name, because the same id can sit at different positions in different arrays. The position
 * constants are compile-time constants that get copied into the code that reads them. The arrays
 * are built when the class is first initialized and are then shared by reference.
 */
package app.resources;

/**
 * Styleable attribute sets: each STYLEABLE_n array lists attribute resource ids, and each
 * STYLEABLE_n_INDEX_i constant is the position of an attribute inside the array STYLEABLE_n.
 */
public final class ResourceIds {
  /**
   * Each position constant has the value of its own INDEX suffix, which holds for every constant
   * declared here. For example, STYLEABLE_26_INDEX_7 is 7. STYLEABLE_26 has 42 entries, so its
   * usable positions run from 0 to 41. Because a static final int with a literal initializer is a
   * constant variable in Java, javac copies the number into every class that reads it. A change
   * here reaches those classes only when they are recompiled.
   */
  public static final int STYLEABLE_26_INDEX_7 = 7;
  /**
   * STYLEABLE_31 has 23 entries, and every position from 0 to 22 has a constant here. Removing an
   * entry from that array would leave STYLEABLE_31_INDEX_22 pointing one past the end, and reading
   * that position would throw ArrayIndexOutOfBoundsException.
   */
  public static final int STYLEABLE_31_INDEX_1 = 1;
  public static final int STYLEABLE_73_INDEX_7 = 7;
  public static final int STYLEABLE_113_INDEX_2 = 2;
  /**
   * STYLEABLE_123 has 16 entries. Its constants here cover positions 0 to 10, 12 and 14, so
   * positions 11, 13 and 15 have no named position in this class. Position 12 holds 2130969058 and
   * position 14 holds 2130969641.
   */
  public static final int STYLEABLE_123_INDEX_10 = 10;
  /**
   * Constants for different arrays are declared interleaved rather than grouped. The order has no
   * effect, because each initializer is a literal and none depends on another field, so the
   * declarations can be regrouped without changing any value.
   */
  public static final int STYLEABLE_125_INDEX_46 = 46;
  public static final int STYLEABLE_26_INDEX_8 = 8;
  public static final int STYLEABLE_31_INDEX_2 = 2;
  public static final int STYLEABLE_73_INDEX_8 = 8;
  public static final int STYLEABLE_113_INDEX_3 = 3;
  public static final int STYLEABLE_123_INDEX_12 = 12;
  public static final int STYLEABLE_125_INDEX_47 = 47;
  public static final int STYLEABLE_26_INDEX_9 = 9;
  public static final int STYLEABLE_31_INDEX_3 = 3;
  public static final int STYLEABLE_73_INDEX_9 = 9;
  public static final int STYLEABLE_113_INDEX_4 = 4;
  public static final int STYLEABLE_123_INDEX_14 = 14;
  public static final int STYLEABLE_125_INDEX_48 = 48;
  public static final int STYLEABLE_26_INDEX_10 = 10;
  public static final int STYLEABLE_31_INDEX_4 = 4;
  public static final int STYLEABLE_113_INDEX_5 = 5;
  public static final int STYLEABLE_125_INDEX_49 = 49;
  /**
   * STYLEABLE_19 has 12 entries, and its constants cover every position from 0 to 11 without a
   * gap.
   */
  public static final int STYLEABLE_19_INDEX_0 = 0;
  public static final int STYLEABLE_26_INDEX_11 = 11;
  public static final int STYLEABLE_31_INDEX_5 = 5;
  public static final int STYLEABLE_74_INDEX_0 = 0;
  public static final int STYLEABLE_113_INDEX_6 = 6;
  public static final int STYLEABLE_124_INDEX_0 = 0;
  public static final int STYLEABLE_125_INDEX_50 = 50;
  public static final int STYLEABLE_19_INDEX_1 = 1;
  public static final int STYLEABLE_26_INDEX_12 = 12;
  public static final int STYLEABLE_31_INDEX_6 = 6;
  public static final int STYLEABLE_74_INDEX_1 = 1;
  public static final int STYLEABLE_113_INDEX_7 = 7;
  public static final int STYLEABLE_125_INDEX_51 = 51;
  public static final int STYLEABLE_19_INDEX_2 = 2;
  public static final int STYLEABLE_26_INDEX_13 = 13;
  public static final int STYLEABLE_31_INDEX_7 = 7;
  public static final int STYLEABLE_74_INDEX_2 = 2;
  /**
   * Position 0 of STYLEABLE_125 holds 16842766, the first and smallest id in that array. The ids
   * in STYLEABLE_125 ascend, so inserting a new id anywhere shifts each later position by one, and
   * every constant naming a shifted position would have to grow by one to keep reaching the same
   * id.
   */
  public static final int STYLEABLE_125_INDEX_0 = 0;
  public static final int STYLEABLE_125_INDEX_52 = 52;
  public static final int STYLEABLE_19_INDEX_3 = 3;
  public static final int STYLEABLE_26_INDEX_14 = 14;
  public static final int STYLEABLE_31_INDEX_8 = 8;
  public static final int STYLEABLE_74_INDEX_3 = 3;
  public static final int STYLEABLE_125_INDEX_1 = 1;
  public static final int STYLEABLE_125_INDEX_53 = 53;
  public static final int STYLEABLE_19_INDEX_4 = 4;
  public static final int STYLEABLE_26_INDEX_15 = 15;
  public static final int STYLEABLE_31_INDEX_9 = 9;
  public static final int STYLEABLE_74_INDEX_4 = 4;
  public static final int STYLEABLE_125_INDEX_2 = 2;
  public static final int STYLEABLE_125_INDEX_54 = 54;
  public static final int STYLEABLE_19_INDEX_5 = 5;
  public static final int STYLEABLE_26_INDEX_16 = 16;
  public static final int STYLEABLE_31_INDEX_10 = 10;
  public static final int STYLEABLE_74_INDEX_5 = 5;
  public static final int STYLEABLE_125_INDEX_3 = 3;
  public static final int STYLEABLE_125_INDEX_55 = 55;
  public static final int STYLEABLE_19_INDEX_6 = 6;
  public static final int STYLEABLE_26_INDEX_17 = 17;
  public static final int STYLEABLE_31_INDEX_11 = 11;
  public static final int STYLEABLE_74_INDEX_6 = 6;
  public static final int STYLEABLE_125_INDEX_4 = 4;
  public static final int STYLEABLE_125_INDEX_56 = 56;
  public static final int STYLEABLE_19_INDEX_7 = 7;
  public static final int STYLEABLE_26_INDEX_18 = 18;
  public static final int STYLEABLE_31_INDEX_12 = 12;
  public static final int STYLEABLE_74_INDEX_7 = 7;
  public static final int STYLEABLE_125_INDEX_5 = 5;
  /**
   * The STYLEABLE_125 constants jump from 56 to 59. Positions 57 and 58 hold 2130969504 and
   * 2130969507, and no constant in this class names them. Code that needs those two ids from this
   * array has to use the positions as literals.
   */
  public static final int STYLEABLE_125_INDEX_59 = 59;
  public static final int STYLEABLE_19_INDEX_8 = 8;
  public static final int STYLEABLE_26_INDEX_19 = 19;
  public static final int STYLEABLE_31_INDEX_13 = 13;
  public static final int STYLEABLE_74_INDEX_8 = 8;
  public static final int STYLEABLE_125_INDEX_6 = 6;
  public static final int STYLEABLE_125_INDEX_60 = 60;
  public static final int STYLEABLE_19_INDEX_9 = 9;
  public static final int STYLEABLE_26_INDEX_20 = 20;
  public static final int STYLEABLE_31_INDEX_14 = 14;
  public static final int STYLEABLE_74_INDEX_9 = 9;
  public static final int STYLEABLE_125_INDEX_7 = 7;
  public static final int STYLEABLE_125_INDEX_61 = 61;
  public static final int STYLEABLE_19_INDEX_10 = 10;
  public static final int STYLEABLE_26_INDEX_21 = 21;
  public static final int STYLEABLE_31_INDEX_15 = 15;
  public static final int STYLEABLE_125_INDEX_8 = 8;
  public static final int STYLEABLE_125_INDEX_62 = 62;
  public static final int STYLEABLE_19_INDEX_11 = 11;
  public static final int STYLEABLE_26_INDEX_22 = 22;
  public static final int STYLEABLE_31_INDEX_16 = 16;
  public static final int STYLEABLE_75_INDEX_0 = 0;
  /**
   * STYLEABLE_122 has 26 entries, and its constants cover positions 0 to 25 with no gap.
   */
  public static final int STYLEABLE_122_INDEX_0 = 0;
  public static final int STYLEABLE_125_INDEX_9 = 9;
  public static final int STYLEABLE_125_INDEX_63 = 63;
  public static final int STYLEABLE_26_INDEX_23 = 23;
  public static final int STYLEABLE_31_INDEX_17 = 17;
  public static final int STYLEABLE_75_INDEX_1 = 1;
  public static final int STYLEABLE_122_INDEX_1 = 1;
  public static final int STYLEABLE_125_INDEX_10 = 10;
  public static final int STYLEABLE_125_INDEX_64 = 64;
  public static final int STYLEABLE_26_INDEX_24 = 24;
  public static final int STYLEABLE_31_INDEX_18 = 18;
  public static final int STYLEABLE_75_INDEX_2 = 2;
  public static final int STYLEABLE_122_INDEX_2 = 2;
  public static final int STYLEABLE_125_INDEX_11 = 11;
  public static final int STYLEABLE_125_INDEX_65 = 65;
  public static final int STYLEABLE_26_INDEX_25 = 25;
  public static final int STYLEABLE_31_INDEX_19 = 19;
  public static final int STYLEABLE_75_INDEX_3 = 3;
  public static final int STYLEABLE_102_INDEX_0 = 0;
  public static final int STYLEABLE_122_INDEX_3 = 3;
  public static final int STYLEABLE_125_INDEX_12 = 12;
  /**
   * Position 66 is the last valid one in STYLEABLE_125, which has 67 entries. A position of 67
   * would throw ArrayIndexOutOfBoundsException.
   */
  public static final int STYLEABLE_125_INDEX_66 = 66;
  public static final int STYLEABLE_26_INDEX_26 = 26;
  public static final int STYLEABLE_31_INDEX_20 = 20;
  public static final int STYLEABLE_70_INDEX_0 = 0;
  public static final int STYLEABLE_75_INDEX_4 = 4;
  public static final int STYLEABLE_122_INDEX_4 = 4;
  public static final int STYLEABLE_125_INDEX_13 = 13;
  /**
   * STYLEABLE_23 has 22 entries, and its constants run from 0 to 20. Position 21, which holds
   * 2130969507, has no named constant.
   */
  public static final int STYLEABLE_23_INDEX_0 = 0;
  public static final int STYLEABLE_26_INDEX_27 = 27;
  public static final int STYLEABLE_31_INDEX_21 = 21;
  public static final int STYLEABLE_70_INDEX_1 = 1;
  public static final int STYLEABLE_75_INDEX_5 = 5;
  public static final int STYLEABLE_122_INDEX_5 = 5;
  public static final int STYLEABLE_125_INDEX_14 = 14;
  public static final int STYLEABLE_126_INDEX_0 = 0;
  public static final int STYLEABLE_23_INDEX_1 = 1;
  public static final int STYLEABLE_26_INDEX_28 = 28;
  public static final int STYLEABLE_31_INDEX_22 = 22;
  public static final int STYLEABLE_70_INDEX_2 = 2;
  public static final int STYLEABLE_75_INDEX_6 = 6;
  public static final int STYLEABLE_122_INDEX_6 = 6;
  public static final int STYLEABLE_125_INDEX_15 = 15;
  public static final int STYLEABLE_126_INDEX_1 = 1;
  public static final int STYLEABLE_23_INDEX_2 = 2;
  public static final int STYLEABLE_26_INDEX_29 = 29;
  public static final int STYLEABLE_75_INDEX_7 = 7;
  public static final int STYLEABLE_122_INDEX_7 = 7;
  public static final int STYLEABLE_125_INDEX_16 = 16;
  public static final int STYLEABLE_126_INDEX_2 = 2;
  public static final int STYLEABLE_23_INDEX_3 = 3;
  public static final int STYLEABLE_26_INDEX_30 = 30;
  public static final int STYLEABLE_32_INDEX_0 = 0;
  public static final int STYLEABLE_71_INDEX_0 = 0;
  /**
   * STYLEABLE_75 has 13 entries. Its constants cover 0 to 7 and then resume at 11 and 12, so
   * positions 8 to 10 are unnamed. Position 11 holds 2130969587 and position 12 holds 2130969588,
   * the last entry.
   */
  public static final int STYLEABLE_75_INDEX_11 = 11;
  public static final int STYLEABLE_122_INDEX_8 = 8;
  public static final int STYLEABLE_125_INDEX_17 = 17;
  public static final int STYLEABLE_23_INDEX_4 = 4;
  public static final int STYLEABLE_26_INDEX_31 = 31;
  public static final int STYLEABLE_32_INDEX_1 = 1;
  public static final int STYLEABLE_71_INDEX_1 = 1;
  public static final int STYLEABLE_75_INDEX_12 = 12;
  /**
   * STYLEABLE_107 has a single entry, so 0 is its only valid position and any other value throws
   * on access.
   */
  public static final int STYLEABLE_107_INDEX_0 = 0;
  public static final int STYLEABLE_122_INDEX_9 = 9;
  public static final int STYLEABLE_125_INDEX_18 = 18;
  public static final int STYLEABLE_23_INDEX_5 = 5;
  public static final int STYLEABLE_26_INDEX_32 = 32;
  public static final int STYLEABLE_71_INDEX_2 = 2;
  public static final int STYLEABLE_122_INDEX_10 = 10;
  public static final int STYLEABLE_125_INDEX_19 = 19;
  public static final int STYLEABLE_23_INDEX_6 = 6;
  public static final int STYLEABLE_26_INDEX_33 = 33;
  public static final int STYLEABLE_71_INDEX_3 = 3;
  public static final int STYLEABLE_76_INDEX_0 = 0;
  public static final int STYLEABLE_122_INDEX_11 = 11;
  public static final int STYLEABLE_125_INDEX_20 = 20;
  public static final int STYLEABLE_23_INDEX_7 = 7;
  public static final int STYLEABLE_26_INDEX_34 = 34;
  public static final int STYLEABLE_71_INDEX_4 = 4;
  public static final int STYLEABLE_76_INDEX_1 = 1;
  /**
   * STYLEABLE_109 has 10 entries, and its constants name every position from 0 to 9.
   */
  public static final int STYLEABLE_109_INDEX_0 = 0;
  public static final int STYLEABLE_122_INDEX_12 = 12;
  public static final int STYLEABLE_125_INDEX_21 = 21;
  public static final int STYLEABLE_23_INDEX_8 = 8;
  public static final int STYLEABLE_26_INDEX_35 = 35;
  public static final int STYLEABLE_71_INDEX_5 = 5;
  public static final int STYLEABLE_76_INDEX_2 = 2;
  public static final int STYLEABLE_109_INDEX_1 = 1;
  public static final int STYLEABLE_122_INDEX_13 = 13;
  public static final int STYLEABLE_125_INDEX_22 = 22;
  public static final int STYLEABLE_23_INDEX_9 = 9;
  public static final int STYLEABLE_26_INDEX_36 = 36;
  public static final int STYLEABLE_71_INDEX_6 = 6;
  public static final int STYLEABLE_109_INDEX_2 = 2;
  public static final int STYLEABLE_122_INDEX_14 = 14;
  public static final int STYLEABLE_125_INDEX_23 = 23;
  public static final int STYLEABLE_23_INDEX_10 = 10;
  public static final int STYLEABLE_26_INDEX_37 = 37;
  public static final int STYLEABLE_71_INDEX_7 = 7;
  public static final int STYLEABLE_109_INDEX_3 = 3;
  public static final int STYLEABLE_122_INDEX_15 = 15;
  public static final int STYLEABLE_125_INDEX_24 = 24;
  public static final int STYLEABLE_23_INDEX_11 = 11;
  /**
   * The STYLEABLE_26 constants skip 38 and continue with 39 to 41. Position 39 holds 2130969534
   * and position 41 holds 2130969703, the last entry.
   */
  public static final int STYLEABLE_26_INDEX_39 = 39;
  public static final int STYLEABLE_71_INDEX_8 = 8;
  public static final int STYLEABLE_78_INDEX_0 = 0;
  public static final int STYLEABLE_109_INDEX_4 = 4;
  public static final int STYLEABLE_122_INDEX_16 = 16;
  public static final int STYLEABLE_125_INDEX_25 = 25;
  public static final int STYLEABLE_23_INDEX_12 = 12;
  public static final int STYLEABLE_26_INDEX_40 = 40;
  public static final int STYLEABLE_71_INDEX_9 = 9;
  public static final int STYLEABLE_78_INDEX_1 = 1;
  public static final int STYLEABLE_109_INDEX_5 = 5;
  public static final int STYLEABLE_122_INDEX_17 = 17;
  public static final int STYLEABLE_125_INDEX_26 = 26;
  public static final int STYLEABLE_23_INDEX_13 = 13;
  public static final int STYLEABLE_26_INDEX_41 = 41;
  public static final int STYLEABLE_71_INDEX_10 = 10;
  public static final int STYLEABLE_109_INDEX_6 = 6;
  public static final int STYLEABLE_122_INDEX_18 = 18;
  public static final int STYLEABLE_125_INDEX_27 = 27;
  public static final int STYLEABLE_23_INDEX_14 = 14;
  public static final int STYLEABLE_71_INDEX_11 = 11;
  public static final int STYLEABLE_79_INDEX_0 = 0;
  public static final int STYLEABLE_109_INDEX_7 = 7;
  public static final int STYLEABLE_122_INDEX_19 = 19;
  public static final int STYLEABLE_125_INDEX_28 = 28;
  public static final int STYLEABLE_23_INDEX_15 = 15;
  public static final int STYLEABLE_27_INDEX_0 = 0;
  public static final int STYLEABLE_71_INDEX_12 = 12;
  public static final int STYLEABLE_79_INDEX_1 = 1;
  public static final int STYLEABLE_109_INDEX_8 = 8;
  public static final int STYLEABLE_122_INDEX_20 = 20;
  public static final int STYLEABLE_125_INDEX_29 = 29;
  public static final int STYLEABLE_23_INDEX_16 = 16;
  public static final int STYLEABLE_27_INDEX_1 = 1;
  public static final int STYLEABLE_71_INDEX_13 = 13;
  public static final int STYLEABLE_109_INDEX_9 = 9;
  public static final int STYLEABLE_122_INDEX_21 = 21;
  public static final int STYLEABLE_125_INDEX_30 = 30;
  /**
   * The same id can sit at different positions in different arrays. For example, 2130968975 is at
   * position 3 of STYLEABLE_11 and at position 6 of STYLEABLE_113, so STYLEABLE_11_INDEX_3 and
   * STYLEABLE_113_INDEX_6 reach the same id only through their own arrays. Pairing
   * STYLEABLE_11_INDEX_3 with STYLEABLE_113 would read 2130968656 instead.
   */
  public static final int STYLEABLE_11_INDEX_0 = 0;
  public static final int STYLEABLE_23_INDEX_17 = 17;
  public static final int STYLEABLE_27_INDEX_2 = 2;
  public static final int STYLEABLE_71_INDEX_14 = 14;
  public static final int STYLEABLE_80_INDEX_0 = 0;
  public static final int STYLEABLE_122_INDEX_22 = 22;
  public static final int STYLEABLE_125_INDEX_31 = 31;
  public static final int STYLEABLE_11_INDEX_1 = 1;
  public static final int STYLEABLE_23_INDEX_18 = 18;
  public static final int STYLEABLE_27_INDEX_3 = 3;
  public static final int STYLEABLE_45_INDEX_0 = 0;
  public static final int STYLEABLE_71_INDEX_15 = 15;
  public static final int STYLEABLE_80_INDEX_1 = 1;
  public static final int STYLEABLE_110_INDEX_0 = 0;
  public static final int STYLEABLE_122_INDEX_23 = 23;
  public static final int STYLEABLE_125_INDEX_32 = 32;
  public static final int STYLEABLE_11_INDEX_2 = 2;
  public static final int STYLEABLE_23_INDEX_19 = 19;
  public static final int STYLEABLE_27_INDEX_4 = 4;
  public static final int STYLEABLE_45_INDEX_1 = 1;
  public static final int STYLEABLE_71_INDEX_16 = 16;
  public static final int STYLEABLE_80_INDEX_2 = 2;
  public static final int STYLEABLE_110_INDEX_1 = 1;
  public static final int STYLEABLE_122_INDEX_24 = 24;
  public static final int STYLEABLE_125_INDEX_33 = 33;
  public static final int STYLEABLE_11_INDEX_3 = 3;
  public static final int STYLEABLE_23_INDEX_20 = 20;
  public static final int STYLEABLE_27_INDEX_5 = 5;
  /**
   * STYLEABLE_71 has 21 entries. Its constants cover 0 to 16 and then 19 and 20, so positions 17
   * and 18 are unnamed.
   */
  public static final int STYLEABLE_71_INDEX_19 = 19;
  public static final int STYLEABLE_110_INDEX_2 = 2;
  public static final int STYLEABLE_122_INDEX_25 = 25;
  public static final int STYLEABLE_125_INDEX_34 = 34;
  public static final int STYLEABLE_11_INDEX_4 = 4;
  public static final int STYLEABLE_27_INDEX_6 = 6;
  public static final int STYLEABLE_71_INDEX_20 = 20;
  public static final int STYLEABLE_81_INDEX_0 = 0;
  public static final int STYLEABLE_110_INDEX_3 = 3;
  public static final int STYLEABLE_125_INDEX_35 = 35;
  public static final int STYLEABLE_11_INDEX_5 = 5;
  public static final int STYLEABLE_47_INDEX_0 = 0;
  public static final int STYLEABLE_81_INDEX_1 = 1;
  public static final int STYLEABLE_110_INDEX_4 = 4;
  public static final int STYLEABLE_123_INDEX_0 = 0;
  public static final int STYLEABLE_125_INDEX_36 = 36;
  public static final int STYLEABLE_11_INDEX_6 = 6;
  /**
   * STYLEABLE_25 has 13 entries, but position 3 is the only one with a constant here. That
   * position holds 2130968721, the first id after the two smaller ones at positions 0 to 2... more
   * precisely, positions 0 and 1 hold 16843071 and 16843072, position 2 holds 2130968721, and
   * position 3 holds 2130968722.
   */
  public static final int STYLEABLE_25_INDEX_3 = 3;
  public static final int STYLEABLE_72_INDEX_0 = 0;
  public static final int STYLEABLE_81_INDEX_2 = 2;
  public static final int STYLEABLE_110_INDEX_5 = 5;
  public static final int STYLEABLE_123_INDEX_1 = 1;
  public static final int STYLEABLE_125_INDEX_37 = 37;
  public static final int STYLEABLE_11_INDEX_7 = 7;
  public static final int STYLEABLE_29_INDEX_0 = 0;
  public static final int STYLEABLE_48_INDEX_0 = 0;
  public static final int STYLEABLE_72_INDEX_1 = 1;
  public static final int STYLEABLE_110_INDEX_6 = 6;
  public static final int STYLEABLE_123_INDEX_2 = 2;
  public static final int STYLEABLE_125_INDEX_38 = 38;
  public static final int STYLEABLE_26_INDEX_0 = 0;
  public static final int STYLEABLE_29_INDEX_1 = 1;
  public static final int STYLEABLE_48_INDEX_1 = 1;
  public static final int STYLEABLE_72_INDEX_2 = 2;
  /**
   * STYLEABLE_110 has 11 entries. Its constants cover 0 to 6, 9 and 10, so positions 7 and 8,
   * which hold 2130969504 and 2130969507, are unnamed.
   */
  public static final int STYLEABLE_110_INDEX_9 = 9;
  public static final int STYLEABLE_123_INDEX_3 = 3;
  public static final int STYLEABLE_125_INDEX_39 = 39;
  public static final int STYLEABLE_26_INDEX_1 = 1;
  public static final int STYLEABLE_83_INDEX_0 = 0;
  public static final int STYLEABLE_110_INDEX_10 = 10;
  public static final int STYLEABLE_123_INDEX_4 = 4;
  public static final int STYLEABLE_125_INDEX_40 = 40;
  public static final int STYLEABLE_13_INDEX_0 = 0;
  public static final int STYLEABLE_26_INDEX_2 = 2;
  public static final int STYLEABLE_30_INDEX_0 = 0;
  /**
   * STYLEABLE_73 has 10 entries. Its constants are 1 to 4 and 6 to 9, so positions 0 and 5 have no
   * name here. Position 0 holds 16843277 and position 5 holds 2130969388.
   */
  public static final int STYLEABLE_73_INDEX_1 = 1;
  public static final int STYLEABLE_83_INDEX_1 = 1;
  public static final int STYLEABLE_123_INDEX_5 = 5;
  public static final int STYLEABLE_125_INDEX_41 = 41;
  public static final int STYLEABLE_13_INDEX_1 = 1;
  public static final int STYLEABLE_26_INDEX_3 = 3;
  public static final int STYLEABLE_30_INDEX_1 = 1;
  public static final int STYLEABLE_73_INDEX_2 = 2;
  public static final int STYLEABLE_83_INDEX_2 = 2;
  public static final int STYLEABLE_123_INDEX_6 = 6;
  public static final int STYLEABLE_125_INDEX_42 = 42;
  public static final int STYLEABLE_13_INDEX_2 = 2;
  public static final int STYLEABLE_26_INDEX_4 = 4;
  public static final int STYLEABLE_30_INDEX_2 = 2;
  public static final int STYLEABLE_51_INDEX_0 = 0;
  public static final int STYLEABLE_73_INDEX_3 = 3;
  public static final int STYLEABLE_83_INDEX_3 = 3;
  public static final int STYLEABLE_123_INDEX_7 = 7;
  public static final int STYLEABLE_125_INDEX_43 = 43;
  public static final int STYLEABLE_26_INDEX_5 = 5;
  public static final int STYLEABLE_51_INDEX_1 = 1;
  public static final int STYLEABLE_73_INDEX_4 = 4;
  public static final int STYLEABLE_83_INDEX_4 = 4;
  /**
   * STYLEABLE_113 has 8 entries, and its constants name every position from 0 to 7.
   */
  public static final int STYLEABLE_113_INDEX_0 = 0;
  public static final int STYLEABLE_123_INDEX_8 = 8;
  public static final int STYLEABLE_125_INDEX_44 = 44;
  public static final int STYLEABLE_26_INDEX_6 = 6;
  public static final int STYLEABLE_31_INDEX_0 = 0;
  public static final int STYLEABLE_51_INDEX_2 = 2;
  public static final int STYLEABLE_73_INDEX_6 = 6;
  public static final int STYLEABLE_113_INDEX_1 = 1;
  public static final int STYLEABLE_123_INDEX_9 = 9;
  /**
   * Each position constant in this class lies between 0 and its array's length minus one. Checked
   * one by one, the largest are STYLEABLE_125 at 66 of 67 entries, STYLEABLE_26 at 41 of 42,
   * STYLEABLE_122 at 25 of 26 and STYLEABLE_31 at 22 of 23.
   */
  public static final int STYLEABLE_125_INDEX_45 = 45;
  /**
   * The arrays are not constant variables. They are created in the class's static initialization
   * and shared by reference. The final modifier fixes only the reference: the elements can be
   * written by any code, and a write through one reference is seen by every other reader. The ids
   * in STYLEABLE_1 ascend across all 29 entries, and no position constant here names any of them.
   */
  public static final int[] STYLEABLE_1 = {
      2130968650, 2130968657, 2130968658, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968917,
      2130968936, 2130968937, 2130968975, 2130969079, 2130969086, 2130969094, 2130969095, 2130969099, 2130969118,
      2130969139, 2130969263, 2130969383, 2130969434, 2130969441, 2130969442, 2130969595, 2130969599, 2130969731,
      2130969744
  };
  /**
   * STYLEABLE_2 holds one id, so only position 0 is valid.
   */
  public static final int[] STYLEABLE_2 = {16842931};
  public static final int[] STYLEABLE_3 = {16843071};
  /**
   * STYLEABLE_4 is empty. Its length is 0, a loop over it runs zero times, any element read throws
   * ArrayIndexOutOfBoundsException, and no position constant refers to it.
   */
  public static final int[] STYLEABLE_4 = {};
  public static final int[] STYLEABLE_5 = {
      2130968650, 2130968657, 2130968796, 2130969079, 2130969599, 2130969744
  };
  public static final int[] STYLEABLE_6 = {2130968997, 2130969124};
  public static final int[] STYLEABLE_7 = {
      16842994, 2130968714, 2130968715, 2130969252, 2130969253, 2130969379, 2130969537, 2130969551
  };
  /**
   * STYLEABLE_8 and STYLEABLE_116 hold the same six ids in the same order, but they are separate
   * array objects. Comparing them with == gives false while Arrays.equals gives true, and writing
   * into one leaves the other unchanged.
   */
  public static final int[] STYLEABLE_8 = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int[] STYLEABLE_9 = {16842960, 16843161};
  public static final int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
  /**
   * STYLEABLE_11 has 8 entries, and its constants cover every position from 0 to 7.
   */
  public static final int[] STYLEABLE_11 = {
      16842964, 16843919, 16844096, 2130968975, 2130968998, 2130969242, 2130969243, 2130969584
  };
  public static final int[] STYLEABLE_12 = {
      2130969578, 2130969579, 2130969581, 2130969582
  };
  public static final int[] STYLEABLE_13 = {2130969238, 2130969239, 2130969240};
  public static final int[] STYLEABLE_14 = {
      16843033, 2130969569, 2130969729, 2130969730
  };
  public static final int[] STYLEABLE_15 = {
      16843074, 2130969724, 2130969725, 2130969726
  };
  public static final int[] STYLEABLE_16 = {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };
  public static final int[] STYLEABLE_17 = {
      16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968956, 2130968957,
      2130968958, 2130968959, 2130968961, 2130968962, 2130968963, 2130968964, 2130968979, 2130969027,
      2130969058, 2130969067, 2130969166, 2130969245, 2130969641, 2130969698
  };
  /**
   * STYLEABLE_18 has no position constants in this class, so its entries are reachable only by
   * literal positions or by iteration. Its ids ascend throughout, starting with 16842839 and
   * ending with 2130969809.
   */
  public static final int[] STYLEABLE_18 = {
      16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
      2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595,
      2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
      2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
      2130968612, 2130968613, 2130968617, 2130968623, 2130968624, 2130968625, 2130968626, 2130968642,
      2130968688, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968717, 2130968718,
      2130968744, 2130968754, 2130968809, 2130968810, 2130968811, 2130968813, 2130968814, 2130968815,
      2130968816, 2130968833, 2130968835, 2130968846, 2130968888, 2130968933, 2130968934, 2130968935,
      2130968939, 2130968944, 2130968968, 2130968969, 2130968972, 2130968973, 2130968974, 2130969094,
      2130969112, 2130969248, 2130969249, 2130969250, 2130969251, 2130969254, 2130969255, 2130969256,
      2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969408, 2130969409,
      2130969410, 2130969433, 2130969435, 2130969450, 2130969452, 2130969453, 2130969454, 2130969496,
      2130969497, 2130969498, 2130969499, 2130969561, 2130969562, 2130969607, 2130969664, 2130969666,
      2130969667, 2130969668, 2130969670, 2130969671, 2130969672, 2130969673, 2130969684, 2130969685,
      2130969746, 2130969747, 2130969749, 2130969750, 2130969786, 2130969800, 2130969801, 2130969802,
      2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809
  };
  /**
   * The 12 ids of STYLEABLE_19 are all named by STYLEABLE_19_INDEX_0 through
   * STYLEABLE_19_INDEX_11. For example, position 10 holds 2130969784.
   */
  public static final int[] STYLEABLE_19 = {
      2130968651, 2130968661, 2130968662, 2130968664, 2130968665, 2130968666, 2130969096, 2130969097,
      2130969329, 2130969389, 2130969784, 2130969785
  };
  public static final int[] STYLEABLE_20 = {
      16843065, 2130969084, 2130969119, 2130969340, 2130969530, 2130969532, 2130969759, 2130969762,
      2130969764
  };
  public static final int[] STYLEABLE_21 = {
      2130968659, 2130968975, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969087,
      2130969382, 2130969401, 2130969403, 2130969404
  };
  public static final int[] STYLEABLE_22 = {16843072, 2130969133};
  public static final int[] STYLEABLE_23 = {
      16843039, 16843040, 16843840, 2130968659, 2130968675, 2130968676, 2130968677, 2130968678,
      2130968679, 2130968681, 2130968682, 2130968683, 2130969073, 2130969286, 2130969287, 2130969288,
      2130969401, 2130969403, 2130969404, 2130969407, 2130969504, 2130969507
  };
  public static final int[] STYLEABLE_24 = {2130968627};
  public static final int[] STYLEABLE_25 = {
      16843071, 16843072, 2130968721, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727,
      2130968879, 2130968880, 2130968882, 2130968883, 2130968885
  };
  /**
   * The ids in STYLEABLE_26 ascend, with seven smaller ids at positions 0 to 6 before 2130968747
   * at position 7. Inserting an id before position 7 would move positions 7 to 41 up by one, and
   * every STYLEABLE_26 constant from 7 upward would then point at the id that used to precede its
   * target.
   */
  public static final int[] STYLEABLE_26 = {
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747,
      2130968748, 2130968752, 2130968753, 2130968755, 2130968756, 2130968757, 2130968759, 2130968760,
      2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968770, 2130968771, 2130968772,
      2130968774, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795,
      2130968989, 2130969085, 2130969100, 2130969104, 2130969467, 2130969504, 2130969507, 2130969534,
      2130969686, 2130969703
  };
  public static final int[] STYLEABLE_27 = {
      2130968746, 2130968766, 2130968767, 2130968768, 2130969501, 2130969552, 2130969553
  };
  public static final int[] STYLEABLE_28 = {2130969120, 2130969122, 2130969123};
  public static final int[] STYLEABLE_29 = {2130968785, 2130968788};
  public static final int[] STYLEABLE_30 = {2130968786, 2130969317, 2130969502};
  /**
   * The STYLEABLE_31 constants depend on this exact order of 23 entries. Position 0 holds
   * 2130968800 and position 22 holds 2130969745.
   */
  public static final int[] STYLEABLE_31 = {
      2130968800, 2130968801, 2130968802, 2130968886, 2130969000, 2130969001, 2130969002, 2130969003,
      2130969004, 2130969005, 2130969006, 2130969007, 2130969014, 2130969069, 2130969332, 2130969486,
      2130969488, 2130969585, 2130969731, 2130969733, 2130969734, 2130969741, 2130969745
  };
  public static final int[] STYLEABLE_32 = {2130969176, 2130969177};
  public static final int[] STYLEABLE_33 = {
      16843173, 16843551, 16844359, 2130968628, 2130969162
  };
  public static final int[] STYLEABLE_34 = {
      16843015, 2130968712, 2130968719, 2130968720
  };
  /**
   * STYLEABLE_35, STYLEABLE_36, STYLEABLE_38 and STYLEABLE_63 share many ids, such as 2130969178
   * and 2130969241, but at different positions. For example, 2130969178 is at position 55 here and
   * at position 16 in STYLEABLE_63, so a position taken from one array does not carry over to
   * another.
   */
  public static final int[] STYLEABLE_35 = {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
      16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
      16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968632, 2130968670,
      2130968671, 2130968672, 2130968740, 2130968868, 2130968869, 2130968955, 2130969038, 2130969039, 2130969040,
      2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049,
      2130969050, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969075, 2130969178, 2130969179,
      2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
      2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
      2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
      2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
      2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969225,
      2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969236,
      2130969241, 2130969373, 2130969374, 2130969416, 2130969423, 2130969431, 2130969444, 2130969445, 2130969446,
      2130969767, 2130969769, 2130969771, 2130969791
  };
  /**
   * No position constant in this class names an entry of STYLEABLE_36, so changes to its order
   * affect only code that indexes it directly or iterates it.
   */
  public static final int[] STYLEABLE_36 = {
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
      16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
      16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968670, 2130968671, 2130968672,
      2130968740, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968865, 2130968868, 2130968869,
      2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
      2130969047, 2130969048, 2130969049, 2130969050, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
      2130969075, 2130969169, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
      2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
      2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
      2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
      2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
      2130969221, 2130969222, 2130969223, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
      2130969231, 2130969232, 2130969233, 2130969236, 2130969237, 2130969241
  };
  public static final int[] STYLEABLE_37 = {2130968871, 2130969427};
  public static final int[] STYLEABLE_38 = {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
      16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555,
      16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631,
      2130968632, 2130968670, 2130968671, 2130968672, 2130968740, 2130968864, 2130968868, 2130968869, 2130968932,
      2130968955, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045,
      2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969052, 2130969053, 2130969054, 2130969055,
      2130969056, 2130969075, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
      2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
      2130969194, 2130969195, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
      2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
      2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969220, 2130969221, 2130969222,
      2130969223, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
      2130969233, 2130969236, 2130969241, 2130969373, 2130969374, 2130969416, 2130969423, 2130969431, 2130969446,
      2130969769, 2130969771
  };
  public static final int[] STYLEABLE_39 = {2130969161, 2130969583};
  public static final int[] STYLEABLE_40 = {
      16842931, 2130969173, 2130969174, 2130969175, 2130969224, 2130969234, 2130969235
  };
  public static final int[] STYLEABLE_41 = {
      2130968640, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968918,
      2130968919, 2130968920, 2130969338
  };
  public static final int[] STYLEABLE_42 = {
      2130968638, 2130968639, 2130968667, 2130968808, 2130968960, 2130969072, 2130969560, 2130969712
  };
  /**
   * STYLEABLE_43 holds only 2130968975, at position 0. That same id is at position 3 of
   * STYLEABLE_11 and position 6 of STYLEABLE_113.
   */
  public static final int[] STYLEABLE_43 = {2130968975};
  public static final int[] STYLEABLE_44 = {
      2130968799, 2130968975, 2130969008, 2130969085, 2130969534, 2130969547
  };
  public static final int[] STYLEABLE_45 = {2130968673, 2130968674};
  public static final int[] STYLEABLE_46 = {
      16842766, 2130968659, 2130968660, 2130968687, 2130968975, 2130968989, 2130969020, 2130969021,
      2130969085, 2130969098, 2130969331, 2130969440, 2130969467, 2130969504, 2130969507, 2130969534,
      2130969779
  };
  /**
   * STYLEABLE_47 holds only 2130968673, which is also position 0 of STYLEABLE_45. Here the two
   * position constants, STYLEABLE_45_INDEX_0 and STYLEABLE_47_INDEX_0, happen to agree on both
   * value and id.
   */
  public static final int[] STYLEABLE_47 = {2130968673};
  public static final int[] STYLEABLE_48 = {2130969150, 2130969246};
  public static final int[] STYLEABLE_49 = {
      2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065
  };
  public static final int[] STYLEABLE_50 = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969057, 2130969066, 2130969067,
      2130969068, 2130969776
  };
  public static final int[] STYLEABLE_51 = {16843017, 16843264, 2130969070};
  /**
   * STYLEABLE_52 and STYLEABLE_53 differ only by the middle id 16842960. As a result, 16842961
   * sits at position 2 here and at position 1 in STYLEABLE_53.
   */
  public static final int[] STYLEABLE_52 = {16842755, 16842960, 16842961};
  public static final int[] STYLEABLE_53 = {16842755, 16842961};
  public static final int[] STYLEABLE_54 = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
      16844048, 16844049, 16844050, 16844051
  };
  public static final int[] STYLEABLE_55 = {16843173, 16844052};
  public static final int[] STYLEABLE_56 = {
      2130968630, 2130968684, 2130968705, 2130968887, 2130968908, 2130969113, 2130969114, 2130969115,
      2130969116, 2130969399, 2130969481, 2130969482, 2130969483, 2130969793
  };
  public static final int[] STYLEABLE_57 = {
      2130969286, 2130969287, 2130969288, 2130969401, 2130969403, 2130969404, 2130969407
  };
  public static final int[] STYLEABLE_58 = {
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
      16843770, 16843840, 2130968910, 2130969071, 2130969373, 2130969375, 2130969767, 2130969769, 2130969771
  };
  /**
   * STYLEABLE_59 and STYLEABLE_61 match in positions 0 to 15 and then diverge. Here 2130969795 is
   * at position 16, while STYLEABLE_61 puts 2130969794 at 16 and moves 2130969795 to 17.
   */
  public static final int[] STYLEABLE_59 = {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
      2130968910, 2130969071, 2130969373, 2130969375, 2130969769, 2130969771, 2130969795, 2130969796, 2130969797,
      2130969798, 2130969799
  };
  public static final int[] STYLEABLE_60 = {
      2130968910, 2130968955, 2130969071, 2130969159, 2130969375, 2130969416, 2130969418, 2130969419, 2130969420,
      2130969421, 2130969554, 2130969769
  };
  public static final int[] STYLEABLE_61 = {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
      2130968910, 2130969071, 2130969373, 2130969375, 2130969769, 2130969771, 2130969794, 2130969795, 2130969796,
      2130969797, 2130969798
  };
  public static final int[] STYLEABLE_62 = {
      2130969071, 2130969375, 2130969376, 2130969377, 2130969391, 2130969393, 2130969394, 2130969773, 2130969774,
      2130969775, 2130969788, 2130969789, 2130969790
  };
  public static final int[] STYLEABLE_63 = {
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968670, 2130968671,
      2130968672, 2130968740, 2130968868, 2130968869, 2130969075, 2130969178, 2130969179, 2130969180, 2130969181,
      2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
      2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
      2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
      2130969209, 2130969210, 2130969211, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
      2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969225, 2130969226, 2130969227, 2130969228,
      2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969236, 2130969241, 2130969330, 2130969334,
      2130969339, 2130969343
  };
  public static final int[] STYLEABLE_64 = {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130968937, 2130968942,
      2130969335, 2130969533
  };
  public static final int[] STYLEABLE_65 = {16842931, 16842996, 16842997, 16843137};
  public static final int[] STYLEABLE_66 = {2130969117, 2130969121};
  public static final int[] STYLEABLE_67 = {16843436, 16843437};
  public static final int[] STYLEABLE_68 = {2130968652, 2130968653, 2130968654, 2130968655};
  public static final int[] STYLEABLE_69 = {
      2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294
  };
  /**
   * STYLEABLE_70 has 3 entries, and each position from 0 to 2 has a constant.
   */
  public static final int[] STYLEABLE_70 = {16843296, 2130969549, 2130969550};
  public static final int[] STYLEABLE_71 = {
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968896, 2130968975,
      2130969099, 2130969101, 2130969102, 2130969103, 2130969105, 2130969106, 2130969467, 2130969504, 2130969507,
      2130969587, 2130969588
  };
  public static final int[] STYLEABLE_72 = {2130968745, 2130969501, 2130969553};
  /**
   * Position 0 of STYLEABLE_73, which holds 16843277, and position 5, which holds 2130969388, have
   * no constants, while the other eight positions do.
   */
  public static final int[] STYLEABLE_73 = {
      16843277, 2130968922, 2130968923, 2130968924, 2130968925, 2130969388, 2130969451, 2130969810, 2130969811,
      2130969812
  };
  /**
   * STYLEABLE_74 has 10 entries, and its constants name every position from 0 to 9. Position 4
   * holds 2130969131.
   */
  public static final int[] STYLEABLE_74 = {
      16843191, 16843192, 16843193, 16843194, 2130969131, 2130969143, 2130969144, 2130969151, 2130969152, 2130969156
  };
  public static final int[] STYLEABLE_75 = {
      16843237, 2130968724, 2130968747, 2130968749, 2130968750, 2130968751, 2130968752, 2130969467, 2130969504,
      2130969507, 2130969580, 2130969587, 2130969588
  };
  public static final int[] STYLEABLE_76 = {2130968719, 2130968739, 2130969780};
  public static final int[] STYLEABLE_77 = {2130968938, 2130968940, 2130968941, 2130968943, 2130969167};
  /**
   * 2130969780 is at position 1 here, at position 2 of STYLEABLE_76, and at position 0 of
   * STYLEABLE_120, so the position constant has to match the array it is used with.
   */
  public static final int[] STYLEABLE_78 = {2130968719, 2130969780};
  /**
   * This pair of ids also appears at positions 57 and 58 of STYLEABLE_125 and at positions 20 and
   * 21 of STYLEABLE_23. STYLEABLE_79_INDEX_0 and STYLEABLE_79_INDEX_1 address them only within
   * STYLEABLE_79.
   */
  public static final int[] STYLEABLE_79 = {2130969504, 2130969507};
  public static final int[] STYLEABLE_80 = {16843958, 16844159, 2130969245};
  public static final int[] STYLEABLE_81 = {16842804, 16844159, 2130969245};
  public static final int[] STYLEABLE_82 = {2130968787, 2130969160};
  /**
   * STYLEABLE_83 has 5 entries, and its constants cover positions 0 to 4.
   */
  public static final int[] STYLEABLE_83 = {2130969264, 2130969266, 2130969382, 2130969596, 2130969732};
  public static final int[] STYLEABLE_84 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static final int[] STYLEABLE_85 = {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235,
      16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968629, 2130968872, 2130969105,
      2130969106, 2130969390, 2130969531, 2130969752
  };
  public static final int[] STYLEABLE_86 = {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969439, 2130969589
  };
  public static final int[] STYLEABLE_87 = {
      2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349
  };
  public static final int[] STYLEABLE_88 = {
      2130968631, 2130968632, 2130968955, 2130969372, 2130969374, 2130969416, 2130969444, 2130969445, 2130969446,
      2130969769
  };
  public static final int[] STYLEABLE_89 = {2130969392, 2130969395};
  public static final int[] STYLEABLE_90 = {
      2130968636, 2130968909, 2130969169, 2130969350, 2130969373, 2130969535
  };
  public static final int[] STYLEABLE_91 = {2130968926, 2130969170};
  public static final int[] STYLEABLE_92 = {2130969638, 2130969639, 2130969640};
  public static final int[] STYLEABLE_93 = {16843093, 16843097, 16843173, 2130969285, 2130969504};
  public static final int[] STYLEABLE_94 = {
      2130968659, 2130968975, 2130969129, 2130969130, 2130969135, 2130969136, 2130969140, 2130969141, 2130969142, 2130969154,
      2130969155, 2130969156, 2130969165, 2130969336
  };
  public static final int[] STYLEABLE_95 = {
      2130969078, 2130969138, 2130969337, 2130969401, 2130969407
  };
  public static final int[] STYLEABLE_96 = {
      16842931, 16842964, 16842973, 16843039, 2130968690, 2130968940, 2130968941, 2130968966, 2130968975, 2130969078,
      2130969130, 2130969132, 2130969134, 2130969135, 2130969136, 2130969137, 2130969142, 2130969143, 2130969144,
      2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969153, 2130969156, 2130969157, 2130969336,
      2130969504, 2130969507, 2130969590, 2130969591, 2130969592, 2130969593, 2130969753
  };
  public static final int[] STYLEABLE_97 = {2130968784, 2130969637};
  public static final int[] STYLEABLE_98 = {
      2130968641, 2130968952, 2130968953, 2130968954, 2130969244, 2130969326, 2130969333, 2130969378, 2130969386, 2130969397,
      2130969480, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969754, 2130969755, 2130969756
  };
  public static final int[] STYLEABLE_99 = {16843126, 16843465, 2130969398};
  public static final int[] STYLEABLE_100 = {2130969577};
  public static final int[] STYLEABLE_101 = {16842972, 16843551, 2130969212, 2130969373, 2130969791};
  /**
   * STYLEABLE_102 holds only 2130969317, at position 0. The same id is at position 1 of
   * STYLEABLE_30.
   */
  public static final int[] STYLEABLE_102 = {2130969317};
  public static final int[] STYLEABLE_103 = {2130969341, 2130969783};
  public static final int[] STYLEABLE_104 = {2130969400, 2130969406};
  public static final int[] STYLEABLE_105 = {
      16842948, 16842987, 16842993, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969171, 2130969466,
      2130969559, 2130969570
  };
  public static final int[] STYLEABLE_106 = {2130969125};
  public static final int[] STYLEABLE_107 = {2130968680};
  public static final int[] STYLEABLE_108 = {
      16842970, 16843039, 16843296, 16843364, 2130968789, 2130968863, 2130968927, 2130969074, 2130969107, 2130969168,
      2130969447, 2130969448, 2130969494, 2130969495, 2130969594, 2130969603, 2130969792
  };
  /**
   * The ids here run from 2130968891 to 2130968901 but skip 2130968896. So position 5, named by
   * STYLEABLE_109_INDEX_5, holds 2130968897, and no position can be computed by subtracting the
   * first id.
   */
  public static final int[] STYLEABLE_109 = {
      2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901
  };
  public static final int[] STYLEABLE_110 = {
      2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130969504, 2130969507,
      2130969587, 2130969588
  };
  public static final int[] STYLEABLE_111 = {
      16842766, 16842788, 16843078, 16843486, 16843487, 2130969076, 2130969077, 2130969163, 2130969164, 2130969713, 2130969714,
      2130969715, 2130969716, 2130969717, 2130969721, 2130969722, 2130969723, 2130969727, 2130969759, 2130969760, 2130969761,
      2130969763
  };
  public static final int[] STYLEABLE_112 = {2130969556, 2130969557, 2130969558};
  public static final int[] STYLEABLE_113 = {
      16843039, 2130968615, 2130968633, 2130968656, 2130968659, 2130968660, 2130968975, 2130969327
  };
  public static final int[] STYLEABLE_114 = {16842930, 16843126, 16843131, 16843362, 2130969434};
  public static final int[] STYLEABLE_115 = {16842960, 2130968870};
  public static final int[] STYLEABLE_116 = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int[] STYLEABLE_117 = {16843161};
  public static final int[] STYLEABLE_118 = {2130968928};
  public static final int[] STYLEABLE_119 = {
      16843044, 16843045, 16843074, 2130969536, 2130969563, 2130969605, 2130969606, 2130969608, 2130969718, 2130969719,
      2130969720, 2130969758, 2130969765, 2130969766
  };
  public static final int[] STYLEABLE_120 = {2130969780};
  public static final int[] STYLEABLE_121 = {16842754, 16842994, 16843087};
  /**
   * Positions in STYLEABLE_122 cannot be derived from id differences either. Position 21 holds
   * 2130969630, but position 22 holds 2130969632, and position 23 holds 2130969634.
   */
  public static final int[] STYLEABLE_122 = {
      2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618,
      2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628,
      2130969629, 2130969630, 2130969632, 2130969634, 2130969635, 2130969636
  };
  public static final int[] STYLEABLE_123 = {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
      2130969058, 2130969067, 2130969641, 2130969698
  };
  public static final int[] STYLEABLE_124 = {2130969693};
  /**
   * STYLEABLE_125 has 67 entries, and its constants cover positions 0 to 56 and 59 to 66.
   */
  public static final int[] STYLEABLE_125 = {
      16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968694, 2130968695, 2130968696, 2130968697,
      2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968902, 2130968903, 2130968904,
      2130968905, 2130968906, 2130968907, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968990,
      2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968999, 2130969080, 2130969081, 2130969082,
      2130969083, 2130969090, 2130969091, 2130969092, 2130969093, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
      2130969424, 2130969425, 2130969426, 2130969436, 2130969437, 2130969438, 2130969504, 2130969507, 2130969572, 2130969573,
      2130969574, 2130969575, 2130969576, 2130969600, 2130969601, 2130969602
  };
  /**
   * STYLEABLE_126 has 3 entries, and each position from 0 to 2 is named by a constant.
   */
  public static final int[] STYLEABLE_126 = {
      16842804, 2130968987, 2130968988
  };
  /**
   * The ids 2130968873 to 2130968878 occupy positions 5 to 10 here and positions 3 to 8 in
   * STYLEABLE_1, so the same run is offset by two between the arrays.
   */
  public static final int[] STYLEABLE_127 = {
      16842927, 16843072, 2130968713, 2130968797, 2130968798, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877,
      2130968878, 2130969263, 2130969265, 2130969328, 2130969336, 2130969380, 2130969381, 2130969434, 2130969595, 2130969597,
      2130969598, 2130969731, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969742, 2130969743
  };
  public static final int[] STYLEABLE_128 = {
      16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968659
  };
  public static final int[] STYLEABLE_129 = {
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969767
  };
  public static final int[] STYLEABLE_130 = {
      16842960, 2130968648, 2130968866, 2130968867, 2130968970, 2130969170, 2130969370, 2130969416,
      2130969571, 2130969768, 2130969770
  };
  public static final int[] STYLEABLE_131 = {
      2130968870, 2130969460, 2130969461, 2130969462, 2130969463
  };
  public static final int[] STYLEABLE_132 = {16842752, 16842970, 2130969402, 2130969405, 2130969710};
  public static final int[] STYLEABLE_133 = {16842964, 2130968659, 2130968660};
  public static final int[] STYLEABLE_134 = {16842948};
  /**
   * Array names run from STYLEABLE_1 to STYLEABLE_135, with each number used by exactly one array.
   * STYLEABLE_135 has 3 entries and no position constants.
   */
  public static final int[] STYLEABLE_135 = {16842960, 16842994, 16842995};
}
