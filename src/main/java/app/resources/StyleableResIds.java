/*
 * Keeps a fixed table of integer identifiers: scalar int fields holding small non-negative values,
 * and int arrays of larger identifiers. Every field is blank final and is filled in the one static
 * initializer, so all of them, every array included, are built together the first time any field
 * is read. Every non-empty array lists its values in strictly ascending order. The largest scalar
 * value, 124, fits as a subscript only in attrz0, the one array with more than 30 entries.
 */
package app.resources;

/**
 * Being abstract only blocks direct instantiation; nothing here depends on an instance, since
 * every member is static.
 */
public abstract class StyleableResIds {
  /**
   * These ints are assigned in the static block rather than at declaration, so they are not
   * constant variables: callers read them at run time instead of inlining them, and they cannot
   * serve as switch case labels. The compiler requires each to be assigned exactly once.
   */
  public static final int attrA;
  public static final int attrA0;
  public static final int attrA1;
  public static final int attrA3;
  public static final int attrB;
  public static final int attrB0;
  public static final int attrB1;
  public static final int attrB2;
  public static final int attrB3;
  public static final int attrC;
  public static final int attrC0;
  public static final int attrC1;
  public static final int attrC2;
  public static final int attrC3;
  public static final int attrD;
  public static final int attrD0;
  public static final int attrD1;
  public static final int attrD2;
  public static final int attrD3;
  public static final int attrE0;
  public static final int attrE1;
  public static final int attrE2;
  public static final int attrE3;
  public static final int attrF0;
  public static final int attrF1;
  public static final int attrF2;
  public static final int attrF3;
  public static final int attrG;
  public static final int attrG0;
  public static final int attrG1;
  public static final int attrG3;
  public static final int attrH;
  public static final int attrH0;
  public static final int attrH1;
  public static final int attrH3;
  public static final int attrI;
  public static final int attrI0;
  public static final int attrI1;
  public static final int attrI3;
  public static final int attrJ;
  public static final int attrJ0;
  public static final int attrJ1;
  public static final int attrJ2;
  public static final int attrJ3;
  public static final int attrK;
  public static final int attrK0;
  public static final int attrK1;
  public static final int attrK2;
  public static final int attrK3;
  public static final int attrL;
  public static final int attrL0;
  public static final int attrL1;
  public static final int attrL2;
  public static final int attrL3;
  public static final int attrM;
  public static final int attrM0;
  public static final int attrM1;
  public static final int attrM2;
  public static final int attrM3;
  public static final int attrN;
  public static final int attrN0;
  public static final int attrN1;
  public static final int attrN2;
  public static final int attrN3;
  public static final int attrO1;
  public static final int attrO2;
  public static final int attrP0;
  public static final int attrP1;
  public static final int attrP2;
  public static final int attrP3;
  public static final int attrQ1;
  public static final int attrQ2;
  public static final int attrQ3;
  public static final int attrR1;
  public static final int attrR2;
  public static final int attrS;
  public static final int attrS0;
  public static final int attrS1;
  public static final int attrS2;
  public static final int attrS3;
  public static final int attrT;
  public static final int attrT0;
  public static final int attrT1;
  public static final int attrT2;
  public static final int attrT3;
  public static final int attrU;
  public static final int attrU0;
  public static final int attrU1;
  public static final int attrU2;
  public static final int attrU3;
  public static final int attrV0;
  public static final int attrV1;
  public static final int attrV2;
  public static final int attrW;
  public static final int attrW2;
  public static final int attrW3;
  public static final int attrX;
  public static final int attrX1;
  public static final int attrX3;
  public static final int attrY;
  public static final int attrY1;
  public static final int attrY2;
  public static final int attrY3;
  public static final int attrZ;
  public static final int attrZ1;
  public static final int attrZ2;
  public static final int attra2;
  public static final int attra3;
  public static final int attrb;
  public static final int attrb0;
  public static final int attrb3;
  public static final int attrc;
  public static final int attrc0;
  public static final int attrc1;
  public static final int attrc2;
  public static final int attrc3;
  public static final int attrd;
  public static final int attrd0;
  public static final int attrd1;
  public static final int attrd2;
  public static final int attrd3;
  public static final int attre;
  public static final int attre0;
  public static final int attre1;
  public static final int attre3;
  public static final int attrf;
  public static final int attrf0;
  public static final int attrf1;
  public static final int attrf3;
  public static final int attrg;
  public static final int attrg0;
  public static final int attrg1;
  public static final int attrg2;
  public static final int attrg3;
  public static final int attrh;
  public static final int attrh0;
  public static final int attrh1;
  public static final int attrh2;
  public static final int attrh3;
  public static final int attri;
  public static final int attri1;
  public static final int attri3;
  public static final int attrj;
  public static final int attrj0;
  public static final int attrj1;
  public static final int attrj2;
  public static final int attrj3;
  public static final int attrk;
  public static final int attrk0;
  public static final int attrk1;
  public static final int attrk2;
  public static final int attrl;
  public static final int attrl0;
  public static final int attrl2;
  public static final int attrl3;
  public static final int attrm;
  public static final int attrm0;
  public static final int attrm1;
  public static final int attrm2;
  public static final int attrm3;
  public static final int attrn;
  public static final int attrn0;
  public static final int attrn1;
  public static final int attrn2;
  public static final int attrn3;
  public static final int attro;
  public static final int attro0;
  public static final int attro2;
  public static final int attro3;
  public static final int attrp;
  public static final int attrp0;
  public static final int attrp1;
  public static final int attrp2;
  public static final int attrp3;
  public static final int attrq;
  public static final int attrq0;
  public static final int attrq1;
  public static final int attrq2;
  public static final int attrq3;
  public static final int attrr;
  public static final int attrr0;
  public static final int attrr2;
  public static final int attrr3;
  public static final int attrs;
  public static final int attrs0;
  public static final int attrs1;
  public static final int attrs2;
  public static final int attrs3;
  public static final int attrt0;
  public static final int attrt1;
  public static final int attrt2;
  public static final int attrt3;
  public static final int attru;
  public static final int attru0;
  public static final int attru1;
  public static final int attru2;
  public static final int attru3;
  public static final int attrv0;
  public static final int attrv1;
  public static final int attrv2;
  public static final int attrv3;
  public static final int attrw;
  public static final int attrw0;
  public static final int attrw1;
  public static final int attrw2;
  public static final int attrw3;
  public static final int attrx0;
  public static final int attrx1;
  public static final int attrx2;
  public static final int attrx3;
  public static final int attry0;
  public static final int attry2;
  public static final int attry3;
  public static final int attrz;
  public static final int attrz1;
  public static final int attrz2;
  public static final int attrz3;
  /**
   * Final fixes only the array reference; the elements stay writable and every reader shares the
   * same array object, so a write through any field changes what all later readers see.
   */
  public static final int[] attra;
  public static final int[] attrt;
  public static final int[] attrv;
  public static final int[] attrx;
  public static final int[] attry;
  public static final int[] attrE;
  public static final int[] attrF;
  public static final int[] attrO;
  public static final int[] attrP;
  public static final int[] attrQ;
  public static final int[] attrR;
  public static final int[] attrV;
  public static final int[] attra0;
  public static final int[] attri0;
  public static final int[] attrz0;
  public static final int[] attrO0;
  public static final int[] attrQ0;
  public static final int[] attrR0;
  public static final int[] attrW0;
  public static final int[] attrX0;
  public static final int[] attrY0;
  public static final int[] attrZ0;
  public static final int[] attra1;
  public static final int[] attrb1;
  public static final int[] attrl1;
  public static final int[] attro1;
  public static final int[] attrr1;
  public static final int[] attry1;
  public static final int[] attrW1;
  public static final int[] attrb2;
  public static final int[] attre2;
  public static final int[] attrf2;
  public static final int[] attri2;
  public static final int[] attrA2;
  public static final int[] attrG2;
  public static final int[] attrH2;
  public static final int[] attrI2;
  public static final int[] attrX2;
  public static final int[] attrk3;
  public static final int[] attrO3;
  public static final int[] attrR3;
  public static final int[] attrV3;
  
  static {
    // Scalars are assigned first and arrays after, but no assignment reads another field, so their
    // order changes nothing; the whole block runs once, under class initialization, before any
    // outside read of a field.
    attrA = 2;
    // Values are reused freely: attrA0, attrP0, attrS0, attrb0 and others all equal 0, so a value
    // does not identify a single field.
    attrA0 = 0;
    // attrA1 through attrV1 run consecutively from 1 to 22, one step per letter; for example
    // attrJ1 is 10 because J is the tenth letter.
    attrA1 = 1;
    // attrA3 through attrN3 run from 16 to 29; 29 fits as a subscript only in attrk3 (30 entries)
    // and attrz0 (125 entries).
    attrA3 = 16;
    attrB = 3;
    attrB0 = 1;
    attrB1 = 2;
    // The 2-suffixed values restart from 0 twice in this block: attrB2 to attrF2 give 0 to 4, then
    // attrJ2 to attrW2 give 0 to 13.
    attrB2 = 0;
    attrB3 = 17;
    attrC = 4;
    // attrC0 jumps to 84, and attrD0 through attrN0 then continue at 114 to 124; those values, 124
    // being the largest scalar in the class, fall beyond every array except the 125-entry attrz0.
    attrC0 = 84;
    attrC1 = 3;
    attrC2 = 1;
    attrC3 = 18;
    attrD = 5;
    attrD0 = 114;
    attrD1 = 4;
    attrD2 = 2;
    attrD3 = 19;
    attrE0 = 115;
    attrE1 = 5;
    attrE2 = 3;
    attrE3 = 20;
    attrF0 = 116;
    attrF1 = 6;
    attrF2 = 4;
    attrF3 = 21;
    // The unsuffixed capitals form separate runs: attrG to attrN give 0 to 7, and attrA to attrD
    // give 2 to 5, so attrA and attrI both hold 2.
    attrG = 0;
    attrG0 = 117;
    attrG1 = 7;
    attrG3 = 22;
    attrH = 1;
    attrH0 = 118;
    attrH1 = 8;
    attrH3 = 23;
    attrI = 2;
    attrI0 = 119;
    attrI1 = 9;
    attrI3 = 24;
    attrJ = 3;
    attrJ0 = 120;
    attrJ1 = 10;
    attrJ2 = 0;
    attrJ3 = 25;
    attrK = 4;
    attrK0 = 121;
    attrK1 = 11;
    attrK2 = 1;
    attrK3 = 26;
    attrL = 5;
    attrL0 = 122;
    attrL1 = 12;
    attrL2 = 2;
    attrL3 = 27;
    attrM = 6;
    attrM0 = 123;
    attrM1 = 13;
    attrM2 = 3;
    attrM3 = 28;
    attrN = 7;
    attrN0 = 124;
    attrN1 = 14;
    attrN2 = 4;
    attrN3 = 29;
    attrO1 = 15;
    attrO2 = 5;
    // attrP3 is 0 but attrQ3 is 4, after which attrS3, attrT3 and attrU3 restart at 0, 1 and 2.
    attrP0 = 0;
    attrP1 = 16;
    attrP2 = 6;
    attrP3 = 0;
    attrQ1 = 17;
    attrQ2 = 7;
    attrQ3 = 4;
    attrR1 = 18;
    attrR2 = 8;
    // attrS to attrU give 1 to 3 and attrS0 to attrV0 give 0 to 3, each run one step per letter.
    attrS = 1;
    attrS0 = 0;
    attrS1 = 19;
    attrS2 = 9;
    attrS3 = 0;
    attrT = 2;
    attrT0 = 1;
    attrT1 = 20;
    attrT2 = 10;
    attrT3 = 1;
    attrU = 3;
    attrU0 = 2;
    attrU1 = 21;
    attrU2 = 11;
    attrU3 = 2;
    attrV0 = 3;
    attrV1 = 22;
    attrV2 = 12;
    // attrW to attrZ hold 0 to 3 and attrW3 to attrY3 hold 0 to 2, while attrY1 (5) and attrZ1 (7)
    // break the 1-suffix run that ended at 22.
    attrW = 0;
    attrW2 = 13;
    attrW3 = 0;
    attrX = 1;
    attrX1 = 1;
    attrX3 = 1;
    attrY = 2;
    attrY1 = 5;
    attrY2 = 0;
    attrY3 = 2;
    attrZ = 3;
    attrZ1 = 7;
    attrZ2 = 1;
    // attra2 is 8 while attra3 is 2; neither continues a neighbouring run.
    attra2 = 8;
    attra3 = 2;
    // attrb to attre give 0 to 3; attrb0 to attrh0 give 0 to 6, and the run then restarts with
    // attrj0 at 1.
    attrb = 0;
    attrb0 = 0;
    attrb3 = 3;
    attrc = 1;
    attrc0 = 1;
    attrc1 = 0;
    attrc2 = 0;
    attrc3 = 4;
    attrd = 2;
    attrd0 = 2;
    attrd1 = 1;
    attrd2 = 2;
    attrd3 = 5;
    attre = 3;
    attre0 = 3;
    attre1 = 2;
    // attre3 jumps from attrd3 at 5 to 10, and attrf3 to attrj3 then continue at 11 to 15.
    attre3 = 10;
    // From attrf on, the unsuffixed lower-case values rise with gaps, 7, 9, 10, 12, 13, 14, 15,
    // 17, 20, 22, 25, 26, 27, 28 for attrf through attrs, so letter position cannot be used to
    // derive them.
    attrf = 7;
    attrf0 = 4;
    attrf1 = 3;
    attrf3 = 11;
    attrg = 9;
    attrg0 = 5;
    attrg1 = 4;
    // attrg2 and attrh2 give 0 and 1; attrj2 to attrz2 restart at 0 and reach 16, so attrz2 is 16
    // because z is the seventeenth letter counting from j.
    attrg2 = 0;
    attrg3 = 12;
    attrh = 10;
    attrh0 = 6;
    attrh1 = 5;
    attrh2 = 1;
    attrh3 = 13;
    attri = 12;
    attri1 = 6;
    attri3 = 14;
    attrj = 13;
    // attrj0 to attrw0 run 1 to 14, then attrx0 and attry0 skip to 17 and 18.
    attrj0 = 1;
    attrj1 = 7;
    attrj2 = 0;
    attrj3 = 15;
    attrk = 14;
    attrk0 = 2;
    attrk1 = 8;
    attrk2 = 1;
    attrl = 15;
    attrl0 = 3;
    attrl2 = 2;
    // attrl3 is 0, attrm3 skips to 2, and attrn3 to attrz3 run 3 to 15.
    attrl3 = 0;
    attrm = 17;
    attrm0 = 4;
    // attrm1 resets the 1-suffixed run to 0; attrn1 is 3, then attrp1 to attrq1 and attrs1 to
    // attrx1 each restart at 0.
    attrm1 = 0;
    attrm2 = 3;
    attrm3 = 2;
    attrn = 20;
    attrn0 = 5;
    attrn1 = 3;
    attrn2 = 4;
    attrn3 = 3;
    attro = 22;
    attro0 = 6;
    attro2 = 5;
    attro3 = 4;
    attrp = 25;
    attrp0 = 7;
    attrp1 = 0;
    attrp2 = 6;
    attrp3 = 5;
    attrq = 26;
    attrq0 = 8;
    attrq1 = 1;
    attrq2 = 7;
    attrq3 = 6;
    attrr = 27;
    attrr0 = 9;
    attrr2 = 8;
    attrr3 = 7;
    attrs = 28;
    attrs0 = 10;
    attrs1 = 0;
    attrs2 = 9;
    attrs3 = 8;
    attrt0 = 11;
    attrt1 = 1;
    attrt2 = 10;
    attrt3 = 9;
    attru = 0;
    attru0 = 12;
    attru1 = 2;
    attru2 = 11;
    attru3 = 10;
    attrv0 = 13;
    attrv1 = 3;
    attrv2 = 12;
    attrv3 = 11;
    attrw = 0;
    attrw0 = 14;
    attrw1 = 4;
    attrw2 = 13;
    attrw3 = 12;
    attrx0 = 17;
    attrx1 = 5;
    attrx2 = 14;
    attrx3 = 13;
    attry0 = 18;
    attry2 = 15;
    attry3 = 14;
    attrz = 0;
    attrz1 = 0;
    attrz2 = 16;
    attrz3 = 15;
    // 29 entries, so valid subscripts are 0 to 28; ten of its values, 2130968819 to 2130968824
    // plus 2130969178, 2130969317, 2130969430 and 2130969545, also appear in attrk3.
    attra = new int[] { 
        2130968645, 2130968652, 2130968653, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968862, 
        2130968887, 2130968888, 2130968914, 2130969004, 2130969011, 2130969017, 2130969018, 2130969021, 2130969041, 2130969061, 
        2130969178, 2130969266, 2130969317, 2130969334, 2130969335, 2130969430, 2130969433, 2130969545, 2130969555 };
    // attrt and attrv each hold one value, so only subscript 0 is valid; attrt's value is also the
    // first entry of attrl1.
    attrt = new int[] { 16842931 };
    attrv = new int[] { 16843071 };
    // Empty: its length is 0, a loop over it runs zero times, and any subscript throws
    // ArrayIndexOutOfBoundsException.
    attrx = new int[0];
    // Six entries, five of which also occur in attra; only 2130968780 is not shared.
    attry = new int[] { 2130968645, 2130968652, 2130968780, 2130969004, 2130969433, 2130969555 };
    attrE = new int[] { 2130968938, 2130969047 };
    attrF = new int[] { 16842994, 2130968702, 2130968703, 2130969167, 2130969168, 2130969262, 2130969393, 2130969395 };
    // Same six values in the same order as attrG2, but a separate array: attrO == attrG2 is false,
    // Arrays.equals is true, and writing to one leaves the other unchanged.
    attrO = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    attrP = new int[] { 16842960, 16843161 };
    // attrQ, like attrP and attrH2, contains 16843161, here as its first entry.
    attrQ = new int[] { 16843161, 16843849, 16843850, 16843851 };
    attrR = new int[] { 16843033, 2130969409, 2130969543, 2130969544 };
    attrV = new int[] { 16843074, 2130969539, 2130969540, 2130969541 };
    attra0 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    // 21 entries; it shares 2130968984, 2130968993, 2130969480 and 2130969514 with attrX2, where
    // they are the last four.
    attri0 = new int[] { 
        16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968896, 2130968897, 2130968898, 2130968899, 
        2130968901, 2130968902, 2130968903, 2130968904, 2130968962, 2130968984, 2130968993, 2130969084, 2130969160, 2130969480, 
        2130969514 };
    // 125 entries, subscripts 0 to 124, by far the longest array; it is the only one that can take
    // the scalar values 84 and 114 to 124.
    attrz0 = new int[] { 
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 
        2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 
        2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 
        2130968608, 2130968609, 2130968613, 2130968618, 2130968619, 2130968620, 2130968621, 2130968638, 2130968678, 2130968695, 
        2130968696, 2130968697, 2130968698, 2130968699, 2130968705, 2130968706, 2130968729, 2130968738, 2130968788, 2130968789, 
        2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968801, 2130968802, 2130968809, 2130968834, 2130968878, 
        2130968883, 2130968884, 2130968889, 2130968891, 2130968906, 2130968907, 2130968910, 2130968911, 2130968913, 2130969017, 
        2130969035, 2130969163, 2130969164, 2130969165, 2130969166, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 
        2130969174, 2130969175, 2130969176, 2130969177, 2130969293, 2130969294, 2130969295, 2130969316, 2130969318, 2130969342, 
        2130969344, 2130969345, 2130969346, 2130969368, 2130969371, 2130969373, 2130969374, 2130969406, 2130969407, 2130969445, 
        2130969491, 2130969493, 2130969494, 2130969495, 2130969497, 2130969498, 2130969499, 2130969500, 2130969508, 2130969509, 
        2130969557, 2130969558, 2130969559, 2130969560, 2130969591, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 
        2130969611, 2130969612, 2130969613, 2130969614, 2130969615 };
    attrO0 = new int[] { 2130968625 };
    attrQ0 = new int[] { 16843173, 16843551, 2130968626 };
    attrR0 = new int[] { 16843015, 2130968700, 2130968707, 2130968708 };
    attrW0 = new int[] { 2130968635, 2130968636, 2130968659, 2130968787, 2130968900, 2130968998, 2130969405, 2130969527 };
    attrX0 = new int[] { 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991 };
    attrY0 = new int[] { 
        16844082, 16844083, 16844095, 16844143, 16844144, 2130968983, 2130968992, 2130968993, 2130968994, 2130969584 };
    attrZ0 = new int[] { 
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
        16844050, 16844051 };
    // attra1 and attrQ0 both begin with 16843173.
    attra1 = new int[] { 16843173, 16844052 };
    attrb1 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968888, 2130968890, 2130969217, 2130969388 };
    attrl1 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    attro1 = new int[] { 16843436, 16843437 };
    attrr1 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    // 23 entries; like the other mixed arrays it lists its thirteen smaller values before its ten
    // larger ones.
    attry1 = new int[] { 
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 
        16843236, 16843237, 16843375, 2130968592, 2130968610, 2130968612, 2130968627, 2130968818, 2130969028, 2130969029, 
        2130969274, 2130969386, 2130969562 };
    attrW1 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969332, 2130969428 };
    attrb2 = new int[] { 16843126, 16843465, 2130969284 };
    attre2 = new int[] { 2130969417 };
    attrf2 = new int[] { 2130969286, 2130969292 };
    attri2 = new int[] { 
        16842970, 16843039, 16843296, 16843364, 2130968773, 2130968810, 2130968871, 2130969000, 2130969030, 2130969085, 
        2130969339, 2130969340, 2130969366, 2130969367, 2130969429, 2130969437, 2130969597 };
    attrA2 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969317 };
    // A second, independent array with attrO's contents, so an edit to one must be repeated in the
    // other if the two are to stay equal.
    attrG2 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    // Single entry, also present in attrP and attrQ.
    attrH2 = new int[] { 16843161 };
    attrI2 = new int[] { 
        16843044, 16843045, 16843074, 2130969392, 2130969408, 2130969441, 2130969442, 2130969446, 2130969533, 2130969534, 
        2130969535, 2130969566, 2130969573, 2130969574 };
    // 16 entries: twelve smaller values ahead of four larger ones shared with attri0.
    attrX2 = new int[] { 
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 
        16843692, 16844165, 2130968984, 2130968993, 2130969480, 2130969514 };
    // 30 entries, subscripts 0 to 29: together with attrz0, the only array that can take attrN3 at
    // 29.
    attrk3 = new int[] { 
        16842927, 16843072, 2130968701, 2130968781, 2130968782, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 
        2130968824, 2130969178, 2130969179, 2130969210, 2130969218, 2130969263, 2130969264, 2130969317, 2130969430, 2130969431, 
        2130969432, 2130969545, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554 };
    // attrO3, attrR3 and attrV3 hold five, three and three entries.
    attrO3 = new int[] { 16842752, 16842970, 2130969288, 2130969291, 2130969525 };
    attrR3 = new int[] { 16842964, 2130968654, 2130968655 };
    // Its first value, 16842960, also appears in attrP, attrr1 and attry1, and its second,
    // 16842994, in attrF.
    attrV3 = new int[] { 16842960, 16842994, 16842995 };
  }
}
