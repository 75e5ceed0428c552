/*
 * Holds two kinds of constants: index values that restart at zero, and int arrays of attribute
 * ids. The abstract class is never instantiated, so its members are only used statically. The
 * index runs have six, two and four values. Those counts match the sizes of attrsFirst,
 * attrsSecond and attrsThird.
 */
package ui.styles;

/**
 * Attribute indices and attribute id arrays for reading styled attributes.
 */
public abstract class StyleableIds {

    public static final int indexOne = 0;
    public static final int indexTwo = 1;
    public static final int indexThree = 2;
    public static final int indexFour = 3;
    public static final int indexFive = 4;
    public static final int indexSix = 5;
    /**
     * The numbering restarts at 0 here, so these values are positions in a separate array from the
     * six above.
     */
    public static final int indexSeven = 0;
    public static final int indexEight = 1;
    /**
     * Restarts at 0 again for a third run of four positions.
     */
    public static final int indexNine = 0;
    public static final int indexTen = 1;
    public static final int indexEleven = 2;
    public static final int indexTwelve = 3;

    public static final int[] attrsFirst = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * The second id here is the same as the first id of attrsThird and the only id of attrsTenth.
     */
    public static final int[] attrsSecond = {
        16842960,
        16843161
    };

    public static final int[] attrsThird = {
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * Shares its first id with attrsEighth.
     */
    public static final int[] attrsFourth = {
        16843173,
        16843551,
        2130968626
    };

    public static final int[] attrsFifth = {
        2130968985,
        2130968986,
        2130968987,
        2130968988,
        2130968989,
        2130968990,
        2130968991
    };

    public static final int[] attrsSixth = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968983,
        2130968992,
        2130968993,
        2130968994,
        2130969584
    };

    public static final int[] attrsSeventh = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] attrsEighth = {
        16843173,
        16844052
    };

    /**
     * Holds the same six ids in the same order as attrsFirst, so the same positions apply to both.
     */
    public static final int[] attrsNinth = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] attrsTenth = {
        16843161
    };
}
