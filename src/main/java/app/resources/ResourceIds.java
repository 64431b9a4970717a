/*
 * Provides fixed tables of int ids as public static final arrays, and beside some of them int
 * constants that each name one position in the array whose name they extend, so ids10Index3 reads
 * ids10[3]. No method runs here: every value is assigned once during class initialization and read
 * by callers through the class name, and the class is abstract, so it cannot be instantiated
 * directly. An index constant only works against its own array, because one id can sit at
 * different positions in different arrays. Inserting, removing or reordering an element shifts
 * every later position and must be matched by each constant that names one.
 */
package app.resources;

/**
 * Attribute resource id sets, each followed by the indices of its attributes.
 */
public abstract class ResourceIds {

    /**
     * Twenty-nine values in ascending order with no index constants beside them, so code reading
     * one particular entry relies on a literal position. Its entries recur elsewhere at other
     * positions: 2130903644 is element 13 here but element 3 of alertDialogAttrIds, so a position
     * taken from one table cannot be reused for another.
     */
    public static final int[] itemAttrIds = new int[]{2130903118, 2130903125, 2130903126, 2130903389, 2130903390,
            2130903391, 2130903392, 2130903393, 2130903394, 2130903435, 2130903458, 2130903459, 2130903506,
            2130903644, 2130903652, 2130903658, 2130903659, 2130903663, 2130903682, 2130903705, 2130903838,
            2130903978, 2130904037, 2130904047, 2130904048, 2130904220, 2130904224, 2130904364, 2130904378};

    /**
     * Holds one element, so 0 is its only valid index. The same value opens ids30, ids55 and
     * ids88, each as their element 0.
     */
    public static final int[] actionBarAttrIds = new int[]{16842931};

    /**
     * One element; the same value is element 0 of ids13, where no index constant names that
     * position.
     */
    public static final int[] actionModeAttrIds = new int[]{16843071};

    /**
     * A zero-length array: a loop over it runs no iterations and reading any index throws
     * ArrayIndexOutOfBoundsException. It is a different object from emptyColorAttrIds, so the two
     * compare unequal with == although Arrays.equals reports them equal.
     */
    public static final int[] emptyAttrIds = new int[0];

    /**
     * Six values whose first two match elements 0 and 1 of itemAttrIds. Apart from 2130903290 at
     * position 2, the rest also appear in itemAttrIds but further along, for example 2130904378 is
     * element 5 here and element 28 there.
     */
    public static final int[] alertDialogAttrIds = new int[]{2130903118, 2130903125, 2130903290, 2130903644,
            2130904224, 2130904378};

    public static final int[] appBarLayoutAttrIds = new int[]{2130903536, 2130903689};

    /**
     * Eight values in ascending order, one below 17 million followed by seven above 2.1 billion;
     * all are positive and below Integer.MAX_VALUE, so plain int comparison keeps that order. Its
     * first value, 16842994, is also element 1 of ids115 and of ids129.
     */
    public static final int[] autoCompleteAttrIds = new int[]{16842994, 2130903196, 2130903199, 2130903826,
            2130903827, 2130903971, 2130904156, 2130904165};

    /**
     * Holds the same six values in the same order as ids110. The two are separate array objects,
     * so == between them is false, and because final fixes only the reference, writing an element
     * of one leaves the other unchanged while every reader of that one sees the write.
     */
    public static final int[] borderAttrIds = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Two values; the second, 16843161, is the sole element of ids111 and element 0 of
     * checkboxAttrIds, so its index depends on which table is read.
     */
    public static final int[] buttonAttrIds = new int[]{16842960, 16843161};

    /**
     * Four ascending values beginning with 16843161, the value buttonAttrIds keeps at position 1
     * rather than 0.
     */
    public static final int[] checkboxAttrIds = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Nine values, and each position from 0 to 8 has a constant below, so every element is
     * reachable by name; compoundButtonAttrIdsIndex3 is 3 and selects 2130903506, the first large
     * value after three small ones.
     */
    public static final int[] compoundButtonAttrIds = new int[]{16842964, 16843919, 16844096, 2130903506, 2130903537,
            2130903815, 2130903816, 2130903817, 2130904210};
    /**
     * Each index constant is a compile-time constant, so the compiler copies its value into every
     * class that reads it. Changing a value here therefore reaches those classes only after they
     * are recompiled, and the value must stay below the array length, here 9, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int compoundButtonAttrIdsIndex0 = 0;
    public static final int compoundButtonAttrIdsIndex1 = 1;
    public static final int compoundButtonAttrIdsIndex2 = 2;
    public static final int compoundButtonAttrIdsIndex3 = 3;
    public static final int compoundButtonAttrIdsIndex4 = 4;
    public static final int compoundButtonAttrIdsIndex5 = 5;
    public static final int compoundButtonAttrIdsIndex6 = 6;
    public static final int compoundButtonAttrIdsIndex7 = 7;
    /**
     * Names the last valid position, one less than the length of 9; appending an element leaves it
     * correct, while inserting one earlier moves the value it reads to position 9.
     */
    public static final int compoundButtonAttrIdsIndex8 = 8;

    public static final int[] viewAttrIds = new int[]{2130904201, 2130904202, 2130904206, 2130904207};

    /**
     * Three consecutive values, 2130903811 to 2130903813, each named by one of the three constants
     * that follow, so gradientAttrIdsIndex2 reads 2130903813.
     */
    public static final int[] gradientAttrIds = new int[]{2130903811, 2130903812, 2130903813};
    public static final int gradientAttrIdsIndex0 = 0;
    public static final int gradientAttrIdsIndex1 = 1;
    public static final int gradientAttrIdsIndex2 = 2;

    /**
     * Zero length like emptyAttrIds but a separate object; iterating yields nothing and reading
     * any index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] emptyColorAttrIds = new int[0];

    public static final int[] ids1 = new int[]{16843033, 2130904188, 2130904361, 2130904362};

    public static final int[] ids2 = new int[]{16843074, 2130904355, 2130904356, 2130904357};

    /**
     * Seven values, all below 17 million; unlike most tables here it holds none of the ids above
     * 2.1 billion.
     */
    public static final int[] ids3 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Twenty-two values opening with 16842804, which is also element 0 of ids16, ids73, ids100,
     * ids101, ids120 and ids122. It holds 2130903608, 2130903618, 2130904270 and 2130904325 at
     * positions 16, 17, 20 and 21, while ids117 keeps the same four at 12 to 15, so shared ids do
     * not share positions.
     */
    public static final int[] ids4 = new int[]{16842804, 2130903111, 2130903112, 2130903113, 2130903114, 2130903115,
            2130903481, 2130903482, 2130903483, 2130903484, 2130903486, 2130903487, 2130903488, 2130903489,
            2130903510, 2130903572, 2130903608, 2130903618, 2130903735, 2130903819, 2130904270, 2130904325};

    /**
     * The largest table in the class, well over a hundred values: two below 17 million, then a
     * long ascending run of large ids. No index constants exist for it, so a single entry can only
     * be read by a literal position, which any insertion earlier in the list shifts.
     */
    public static final int[] ids5 = new int[]{16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046,
            2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054,
            2130903055, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063,
            2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071,
            2130903072, 2130903073, 2130903074, 2130903075, 2130903081, 2130903084, 2130903085, 2130903086,
            2130903087, 2130903108, 2130903169, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192,
            2130903201, 2130903202, 2130903236, 2130903247, 2130903303, 2130903304, 2130903305, 2130903307,
            2130903308, 2130903309, 2130903310, 2130903335, 2130903337, 2130903359, 2130903404, 2130903455,
            2130903456, 2130903457, 2130903461, 2130903466, 2130903494, 2130903495, 2130903498, 2130903499,
            2130903500, 2130903658, 2130903676, 2130903822, 2130903823, 2130903824, 2130903825, 2130903828,
            2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903834, 2130903835, 2130903836,
            2130904006, 2130904007, 2130904008, 2130904036, 2130904038, 2130904055, 2130904057, 2130904058,
            2130904059, 2130904087, 2130904090, 2130904091, 2130904092, 2130904175, 2130904176, 2130904232,
            2130904293, 2130904295, 2130904296, 2130904297, 2130904299, 2130904300, 2130904301, 2130904302,
            2130904313, 2130904314, 2130904381, 2130904382, 2130904384, 2130904385, 2130904434, 2130904448,
            2130904449, 2130904450, 2130904451, 2130904452, 2130904453, 2130904454, 2130904455, 2130904456,
            2130904457};

    /**
     * Twenty-seven values, all above 2.1 billion and in ascending order, none named by an index
     * constant.
     */
    public static final int[] ids6 = new int[]{2130903106, 2130903119, 2130903129, 2130903130, 2130903131, 2130903132,
            2130903133, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141,
            2130903142, 2130903143, 2130903144, 2130903145, 2130903660, 2130903661, 2130903732, 2130903900,
            2130903904, 2130903985, 2130903987, 2130904431, 2130904432};

    public static final int[] ids7 = new int[]{16843065, 2130903649, 2130903683, 2130903688, 2130903915, 2130904148,
            2130904150, 2130904393, 2130904396, 2130904403};

    /**
     * Seventeen values including 2130903506, an id that also appears in at least ten other tables
     * of the class, among them ids33, where it is the only element.
     */
    public static final int[] ids8 = new int[]{2130903083, 2130903127, 2130903506, 2130903555, 2130903556,
            2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903653, 2130903910, 2130903977,
            2130903998, 2130904000, 2130904001, 2130904069};

    /**
     * Five values ending with 2130904114 and 2130904122, the two values of ids70, here at
     * positions 3 and 4; no constant names them in this table.
     */
    public static final int[] ids9 = new int[]{16843072, 2130903379, 2130903699, 2130904114, 2130904122};

    /**
     * Twenty-four values. The constants below name positions 0 to 21 and 23; none is declared for
     * 22, which holds 2130904122. For example ids10Index3 is 3 and reads 2130903127, the first
     * large value after three small ones.
     */
    public static final int[] ids10 = new int[]{16843039, 16843040, 16843840, 2130903127, 2130903152, 2130903153,
            2130903154, 2130903155, 2130903156, 2130903158, 2130903159, 2130903160, 2130903161, 2130903625,
            2130903846, 2130903847, 2130903848, 2130903998, 2130904000, 2130904001, 2130904005, 2130904114,
            2130904122, 2130904146};
    public static final int ids10Index0 = 0;
    public static final int ids10Index1 = 1;
    public static final int ids10Index2 = 2;
    public static final int ids10Index3 = 3;
    public static final int ids10Index4 = 4;
    public static final int ids10Index5 = 5;
    public static final int ids10Index6 = 6;
    public static final int ids10Index7 = 7;
    public static final int ids10Index8 = 8;
    public static final int ids10Index9 = 9;
    public static final int ids10Index10 = 10;
    public static final int ids10Index11 = 11;
    public static final int ids10Index12 = 12;
    public static final int ids10Index13 = 13;
    public static final int ids10Index14 = 14;
    public static final int ids10Index15 = 15;
    public static final int ids10Index16 = 16;
    public static final int ids10Index17 = 17;
    public static final int ids10Index18 = 18;
    public static final int ids10Index19 = 19;
    public static final int ids10Index20 = 20;
    public static final int ids10Index21 = 21;
    /**
     * Names the last valid position, the length of 24 minus one, and reads 2130904146; it is one
     * past 22, the position with no constant.
     */
    public static final int ids10Index23 = 23;

    public static final int[] ids11 = new int[]{2130903088};

    public static final int[] ids12 = new int[]{2130904054, 2130904145};

    /**
     * Thirteen values, of which only position 3 has a constant, ids13Index3, reading 2130903213.
     * The values 2130903395, 2130903396, 2130903398, 2130903399 and 2130903401 sit at positions 8
     * to 12 here but at 0, 1, 3, 4 and 6 in ids103.
     */
    public static final int[] ids13 = new int[]{16843071, 16843072, 2130903212, 2130903213, 2130903214, 2130903216,
            2130903217, 2130903218, 2130903395, 2130903396, 2130903398, 2130903399, 2130903401};
    public static final int ids13Index3 = 3;

    /**
     * Eleven values; only position 0 is named, by ids14Index0, which reads 2130903220.
     */
    public static final int[] ids14 = new int[]{2130903220, 2130903221, 2130903222, 2130903223, 2130903224,
            2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903230};
    public static final int ids14Index0 = 0;

    public static final int[] ids15 = new int[]{16843016, 2130903233, 2130903234, 2130903235};

    /**
     * Forty-two values with constants for every position from 0 to 41 except 2, holding 16842904,
     * and 38, holding 2130904122. For example ids16Index37 reads 2130904114, the value just before
     * the unnamed position 38.
     */
    public static final int[] ids16 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130903239, 2130903240, 2130903244, 2130903245, 2130903248, 2130903249, 2130903250, 2130903252,
            2130903253, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903263, 2130903264,
            2130903265, 2130903267, 2130903283, 2130903284, 2130903285, 2130903286, 2130903287, 2130903288,
            2130903289, 2130903523, 2130903650, 2130903664, 2130903668, 2130904072, 2130904114, 2130904122,
            2130904153, 2130904315, 2130904330};
    public static final int ids16Index0 = 0;
    public static final int ids16Index1 = 1;
    public static final int ids16Index3 = 3;
    public static final int ids16Index4 = 4;
    public static final int ids16Index5 = 5;
    public static final int ids16Index6 = 6;
    public static final int ids16Index7 = 7;
    public static final int ids16Index8 = 8;
    public static final int ids16Index9 = 9;
    public static final int ids16Index10 = 10;
    public static final int ids16Index11 = 11;
    public static final int ids16Index12 = 12;
    public static final int ids16Index13 = 13;
    public static final int ids16Index14 = 14;
    public static final int ids16Index15 = 15;
    public static final int ids16Index16 = 16;
    public static final int ids16Index17 = 17;
    public static final int ids16Index18 = 18;
    public static final int ids16Index19 = 19;
    public static final int ids16Index20 = 20;
    public static final int ids16Index21 = 21;
    public static final int ids16Index22 = 22;
    public static final int ids16Index23 = 23;
    public static final int ids16Index24 = 24;
    public static final int ids16Index25 = 25;
    public static final int ids16Index26 = 26;
    public static final int ids16Index27 = 27;
    public static final int ids16Index28 = 28;
    public static final int ids16Index29 = 29;
    public static final int ids16Index30 = 30;
    public static final int ids16Index31 = 31;
    public static final int ids16Index32 = 32;
    public static final int ids16Index33 = 33;
    public static final int ids16Index34 = 34;
    public static final int ids16Index35 = 35;
    public static final int ids16Index36 = 36;
    public static final int ids16Index37 = 37;
    public static final int ids16Index39 = 39;
    public static final int ids16Index40 = 40;
    /**
     * Names the last valid position, one less than the length of 42, and reads 2130904330.
     */
    public static final int ids16Index41 = 41;

    /**
     * Seven values; 2130904093 and 2130904167 sit at positions 4 and 6 here, whereas ids62 holds
     * them at 2 and 3, where ids62Index2 and ids62Index3 name them.
     */
    public static final int[] ids17 = new int[]{2130903238, 2130903259, 2130903260, 2130903261, 2130904093,
            2130904166, 2130904167};

    public static final int[] ids18 = new int[]{2130903684, 2130903686, 2130903687};

    public static final int[] ids19 = new int[]{2130903279, 2130903282};
    public static final int ids19Index0 = 0;
    public static final int ids19Index1 = 1;

    /**
     * Three values, all named; ids20Index1 reads 2130903878, which is also the sole element of
     * ids94 and is reached there through ids94Index0, a different position.
     */
    public static final int[] ids20 = new int[]{2130903280, 2130903878, 2130904094};
    public static final int ids20Index0 = 0;
    public static final int ids20Index1 = 1;
    public static final int ids20Index2 = 2;

    /**
     * Twenty-four values with every position from 0 to 23 named; ids21Index13 reads 2130903620 and
     * ids21Index23 reads the last value, 2130904380.
     */
    public static final int[] ids21 = new int[]{2130903294, 2130903295, 2130903296, 2130903402, 2130903539,
            2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903554,
            2130903620, 2130903903, 2130904081, 2130904083, 2130904211, 2130904364, 2130904366, 2130904367,
            2130904374, 2130904377, 2130904380};
    public static final int ids21Index0 = 0;
    public static final int ids21Index1 = 1;
    public static final int ids21Index2 = 2;
    public static final int ids21Index3 = 3;
    public static final int ids21Index4 = 4;
    public static final int ids21Index5 = 5;
    public static final int ids21Index6 = 6;
    public static final int ids21Index7 = 7;
    public static final int ids21Index8 = 8;
    public static final int ids21Index9 = 9;
    public static final int ids21Index10 = 10;
    public static final int ids21Index11 = 11;
    public static final int ids21Index12 = 12;
    public static final int ids21Index13 = 13;
    public static final int ids21Index14 = 14;
    public static final int ids21Index15 = 15;
    public static final int ids21Index16 = 16;
    public static final int ids21Index17 = 17;
    public static final int ids21Index18 = 18;
    public static final int ids21Index19 = 19;
    public static final int ids21Index20 = 20;
    public static final int ids21Index21 = 21;
    public static final int ids21Index22 = 22;
    public static final int ids21Index23 = 23;

    public static final int[] ids22 = new int[]{2130903749, 2130903750};
    public static final int ids22Index0 = 0;
    public static final int ids22Index1 = 1;

    public static final int[] ids23 = new int[]{16843173, 16843551, 16844359, 2130903089, 2130903728};

    /**
     * Four values; the first three reappear in ids66 at positions 0, 1 and 5, while 2130903204
     * does not appear there.
     */
    public static final int[] ids24 = new int[]{16843015, 2130903193, 2130903203, 2130903204};

    /**
     * A long ascending table of small values followed by large ones, without constants. Its first
     * thirteen values match the first thirteen of ids28 position for position; then ids28 inserts
     * 16843189 and 16843190, so 16843551 is element 13 here and element 15 there.
     */
    public static final int[] ids25 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903094, 2130903097, 2130903147, 2130903148, 2130903149, 2130903232, 2130903384, 2130903385,
            2130903480, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594,
            2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903602, 2130903603,
            2130903604, 2130903605, 2130903606, 2130903639, 2130903751, 2130903752, 2130903753, 2130903754,
            2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762,
            2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770,
            2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778,
            2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903786,
            2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792, 2130903793, 2130903794,
            2130903795, 2130903796, 2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 2130903803,
            2130903804, 2130903805, 2130903806, 2130903809, 2130903814, 2130903965, 2130903966, 2130904014,
            2130904023, 2130904029, 2130904049, 2130904050, 2130904051, 2130904406, 2130904408, 2130904410,
            2130904439};

    /**
     * Shares many ids with ids25 and ids28 but not their layout: five values between 16842948 and
     * 16842972 come first here, so 16843039 is element 14 in this table and element 9 in both
     * ids25 and ids28.
     */
    public static final int[] ids26 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903147, 2130903148,
            2130903149, 2130903232, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903381,
            2130903384, 2130903385, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593,
            2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903602,
            2130903603, 2130903604, 2130903605, 2130903606, 2130903639, 2130903743, 2130903751, 2130903752,
            2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760,
            2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768,
            2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776,
            2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784,
            2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792,
            2130903793, 2130903794, 2130903795, 2130903796, 2130903798, 2130903799, 2130903800, 2130903801,
            2130903802, 2130903803, 2130903804, 2130903805, 2130903806, 2130903809, 2130903810, 2130903814};

    public static final int[] ids27 = new int[]{2130903387, 2130904028};

    /**
     * Follows ids25 for its first thirteen values, then adds 16843189 and 16843190 at positions 13
     * and 14; no index constants track either table's layout.
     */
    public static final int[] ids28 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130903094, 2130903097, 2130903147, 2130903148, 2130903149, 2130903232, 2130903380,
            2130903384, 2130903385, 2130903453, 2130903480, 2130903588, 2130903589, 2130903590, 2130903591,
            2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599,
            2130903600, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903639, 2130903751,
            2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759,
            2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767,
            2130903768, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776,
            2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784,
            2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903793,
            2130903794, 2130903795, 2130903796, 2130903798, 2130903799, 2130903800, 2130903801, 2130903802,
            2130903803, 2130903804, 2130903805, 2130903806, 2130903809, 2130903814, 2130903965, 2130903966,
            2130904014, 2130904023, 2130904029, 2130904051, 2130904199, 2130904408, 2130904410};

    public static final int[] ids29 = new int[]{2130903727, 2130904209};

    /**
     * Seven values opening with 16842931, the single element of actionBarAttrIds.
     */
    public static final int[] ids30 = new int[]{16842931, 2130903746, 2130903747, 2130903748, 2130903797, 2130903807,
            2130903808};

    public static final int[] ids31 = new int[]{2130903105, 2130903429, 2130903430, 2130903431, 2130903432,
            2130903433, 2130903434, 2130903436, 2130903437, 2130903438, 2130903912};

    public static final int[] ids32 = new int[]{2130903103, 2130903104, 2130903146, 2130903302, 2130903485,
            2130903624, 2130904174, 2130904336};

    /**
     * A single element, 2130903506, so 0 is its only valid index.
     */
    public static final int[] ids33 = new int[]{2130903506};

    public static final int[] ids34 = new int[]{2130903293, 2130903506, 2130903547, 2130903548, 2130903650,
            2130904153, 2130904158};

    /**
     * Two values, both named; ids35Index0 reads 2130903150, the same value ids37Index0 reads from
     * the one-element ids37.
     */
    public static final int[] ids35 = new int[]{2130903150, 2130903151};
    public static final int ids35Index0 = 0;
    public static final int ids35Index1 = 1;

    public static final int[] ids36 = new int[]{16842766, 2130903127, 2130903128, 2130903168, 2130903506, 2130903523,
            2130903562, 2130903563, 2130903650, 2130903662, 2130903902, 2130904043, 2130904072, 2130904114,
            2130904122, 2130904153, 2130904426};

    public static final int[] ids37 = new int[]{2130903150};
    public static final int ids37Index0 = 0;

    public static final int[] ids38 = new int[]{2130903716, 2130903820};

    /**
     * Eight consecutive values, 2130903609 to 2130903616, in order and with no constants.
     */
    public static final int[] ids39 = new int[]{2130903609, 2130903610, 2130903611, 2130903612, 2130903613,
            2130903614, 2130903615, 2130903616};

    public static final int[] ids40 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903607,
            2130903617, 2130903618, 2130903619, 2130904415};

    /**
     * Three values, each named; ids41Index2 reads 2130903622, the only value above 2.1 billion.
     */
    public static final int[] ids41 = new int[]{16843017, 16843264, 2130903622};
    public static final int ids41Index0 = 0;
    public static final int ids41Index1 = 1;
    public static final int ids41Index2 = 2;

    /**
     * Three values; ids43 is this array without its middle element, so 16842961 is element 2 here
     * and element 1 there.
     */
    public static final int[] ids42 = new int[]{16842755, 16842960, 16842961};

    public static final int[] ids43 = new int[]{16842755, 16842961};

    /**
     * Twelve values, all below 17 million, in ascending order and with no constants.
     */
    public static final int[] ids44 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] ids45 = new int[]{16843173, 16844052};

    public static final int[] ids46 = new int[]{2130903091, 2130903162, 2130903187, 2130903403, 2130903424,
            2130903677, 2130903678, 2130903679, 2130903680, 2130903996, 2130904074, 2130904075, 2130904078,
            2130904441};

    /**
     * Eight values, seven of which also appear in ids10: the first six at positions 0 to 5 here
     * and 14 to 19 there, and 2130904005 at 7 here, after the added 2130904003, and 20 there.
     */
    public static final int[] ids47 = new int[]{2130903846, 2130903847, 2130903848, 2130903998, 2130904000,
            2130904001, 2130904003, 2130904005};

    public static final int[] ids48 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130903428, 2130903623, 2130903965, 2130903967,
            2130904406, 2130904408, 2130904410};

    /**
     * Twenty-one values whose first sixteen equal those of ids51 position for position; the last
     * five differ because ids51 starts its tail at 2130904442, so 2130904443 is element 16 here
     * and 17 there.
     */
    public static final int[] ids49 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903428, 2130903623, 2130903965, 2130903967, 2130904408, 2130904410,
            2130904443, 2130904444, 2130904445, 2130904446, 2130904447};

    public static final int[] ids50 = new int[]{2130903428, 2130903480, 2130903623, 2130903725, 2130903967,
            2130904014, 2130904016, 2130904017, 2130904018, 2130904019, 2130904168, 2130904408};

    public static final int[] ids51 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903428, 2130903623, 2130903965, 2130903967, 2130904408, 2130904410,
            2130904442, 2130904443, 2130904444, 2130904445, 2130904446};

    public static final int[] ids52 = new int[]{2130903623, 2130903967, 2130903968, 2130903969, 2130903988,
            2130903990, 2130903991, 2130904412, 2130904413, 2130904414, 2130904436, 2130904437, 2130904438};

    /**
     * A long ascending table sharing many of its large values with ids25, ids26 and ids28, but
     * ending with four those three lack: 2130903901, 2130903906, 2130903914 and 2130903918.
     */
    public static final int[] ids53 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130903147, 2130903148, 2130903149, 2130903232, 2130903384, 2130903385, 2130903639,
            2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758,
            2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766,
            2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774,
            2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782,
            2130903783, 2130903784, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791,
            2130903792, 2130903793, 2130903794, 2130903795, 2130903796, 2130903798, 2130903799, 2130903800,
            2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806, 2130903809, 2130903814,
            2130903901, 2130903906, 2130903914, 2130903918};

    public static final int[] ids54 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903459,
            2130903464, 2130903908, 2130904151};

    /**
     * Four values whose first, 16842931, is also the only value of actionBarAttrIds.
     */
    public static final int[] ids55 = new int[]{16842931, 16842996, 16842997, 16843137};

    public static final int[] ids56 = new int[]{2130903681, 2130903685, 2130904402};

    public static final int[] ids57 = new int[]{16843436, 16843437};

    /**
     * Five values, all named; positions 0 to 3 hold the consecutive values 2130903120 to
     * 2130903123, and ids58Index4 reads 2130903127, which breaks that run.
     */
    public static final int[] ids58 = new int[]{2130903120, 2130903121, 2130903122, 2130903123, 2130903127};
    public static final int ids58Index0 = 0;
    public static final int ids58Index1 = 1;
    public static final int ids58Index2 = 2;
    public static final int ids58Index3 = 3;
    public static final int ids58Index4 = 4;

    public static final int[] ids59 = new int[]{2130903850, 2130903851, 2130903852, 2130903853, 2130903854,
            2130903855};

    /**
     * Seven values, each named by ids60Index0 to ids60Index6; ids60Index2 reads 2130903493, the
     * first large value after two small ones.
     */
    public static final int[] ids60 = new int[]{16843296, 16843916, 2130903493, 2130904161, 2130904162, 2130904163,
            2130904164};
    public static final int ids60Index0 = 0;
    public static final int ids60Index1 = 1;
    public static final int ids60Index2 = 2;
    public static final int ids60Index3 = 3;
    public static final int ids60Index4 = 4;
    public static final int ids60Index5 = 5;
    public static final int ids60Index6 = 6;

    /**
     * Twenty-two values; constants cover positions 0 to 16 and 19 to 21, leaving 17 and 18, which
     * hold 2130904114 and 2130904122, the two values of ids70. For example ids61Index16 reads
     * 2130904072 and ids61Index19 reads 2130904212.
     */
    public static final int[] ids61 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130903127, 2130903128, 2130903412, 2130903506, 2130903663, 2130903665, 2130903666, 2130903667,
            2130903669, 2130903670, 2130904072, 2130904114, 2130904122, 2130904212, 2130904213, 2130904379};
    public static final int ids61Index0 = 0;
    public static final int ids61Index1 = 1;
    public static final int ids61Index2 = 2;
    public static final int ids61Index3 = 3;
    public static final int ids61Index4 = 4;
    public static final int ids61Index5 = 5;
    public static final int ids61Index6 = 6;
    public static final int ids61Index7 = 7;
    public static final int ids61Index8 = 8;
    public static final int ids61Index9 = 9;
    public static final int ids61Index10 = 10;
    public static final int ids61Index11 = 11;
    public static final int ids61Index12 = 12;
    public static final int ids61Index13 = 13;
    public static final int ids61Index14 = 14;
    public static final int ids61Index15 = 15;
    public static final int ids61Index16 = 16;
    public static final int ids61Index19 = 19;
    public static final int ids61Index20 = 20;
    public static final int ids61Index21 = 21;

    /**
     * Four values, each named; 16842766 at position 0 also opens ids36, ids76, ids105 and ids119.
     */
    public static final int[] ids62 = new int[]{16842766, 2130903237, 2130904093, 2130904167};
    public static final int ids62Index0 = 0;
    public static final int ids62Index1 = 1;
    public static final int ids62Index2 = 2;
    public static final int ids62Index3 = 3;

    /**
     * Eleven values; constants name positions 1 to 5 and 7 to 10, none for 0 (16843277) or 6
     * (2130903983). ids63Index7 reads 2130904056.
     */
    public static final int[] ids63 = new int[]{16843277, 2130903127, 2130903441, 2130903442, 2130903443, 2130903444,
            2130903983, 2130904056, 2130904458, 2130904459, 2130904460};
    public static final int ids63Index1 = 1;
    public static final int ids63Index2 = 2;
    public static final int ids63Index3 = 3;
    public static final int ids63Index4 = 4;
    public static final int ids63Index5 = 5;
    public static final int ids63Index7 = 7;
    public static final int ids63Index8 = 8;
    public static final int ids63Index9 = 9;
    public static final int ids63Index10 = 10;

    /**
     * Ten values, all named; ids64Index4 reads 2130903697, the first value after the four small
     * ones at positions 0 to 3.
     */
    public static final int[] ids64 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903697, 2130903709,
            2130903710, 2130903717, 2130903718, 2130903723};
    public static final int ids64Index0 = 0;
    public static final int ids64Index1 = 1;
    public static final int ids64Index2 = 2;
    public static final int ids64Index3 = 3;
    public static final int ids64Index4 = 4;
    public static final int ids64Index5 = 5;
    public static final int ids64Index6 = 6;
    public static final int ids64Index7 = 7;
    public static final int ids64Index8 = 8;
    public static final int ids64Index9 = 9;

    /**
     * Thirteen values; constants name 0 to 7, 11 and 12, none for 8, 9 or 10, which hold
     * 2130904114, 2130904122 and 2130904203. ids65Index11 reads 2130904212.
     */
    public static final int[] ids65 = new int[]{16843237, 2130903215, 2130903239, 2130903241, 2130903242, 2130903243,
            2130903244, 2130904072, 2130904114, 2130904122, 2130904203, 2130904212, 2130904213};
    public static final int ids65Index0 = 0;
    public static final int ids65Index1 = 1;
    public static final int ids65Index2 = 2;
    public static final int ids65Index3 = 3;
    public static final int ids65Index4 = 4;
    public static final int ids65Index5 = 5;
    public static final int ids65Index6 = 6;
    public static final int ids65Index7 = 7;
    public static final int ids65Index11 = 11;
    public static final int ids65Index12 = 12;

    /**
     * Eleven values named at every position except 5, which holds 2130903203. ids69 carries that
     * value at its position 0 and this table's last value, 2130904428, at position 1, while
     * ids66Index10 reads 2130904428 here.
     */
    public static final int[] ids66 = new int[]{16843015, 2130903193, 2130903195, 2130903197, 2130903198, 2130903203,
            2130903231, 2130903246, 2130903525, 2130903532, 2130904428};
    public static final int ids66Index0 = 0;
    public static final int ids66Index1 = 1;
    public static final int ids66Index2 = 2;
    public static final int ids66Index3 = 3;
    public static final int ids66Index4 = 4;
    public static final int ids66Index6 = 6;
    public static final int ids66Index7 = 7;
    public static final int ids66Index8 = 8;
    public static final int ids66Index9 = 9;
    public static final int ids66Index10 = 10;

    public static final int[] ids67 = new int[]{2130904204, 2130904205};

    public static final int[] ids68 = new int[]{2130903460, 2130903462, 2130903463, 2130903465, 2130903736};

    public static final int[] ids69 = new int[]{2130903203, 2130904428};
    public static final int ids69Index0 = 0;
    public static final int ids69Index1 = 1;

    /**
     * Names at positions 0 and 1 the two values several larger tables leave unnamed; ids70Index1
     * reads 2130904122, which is element 22 of ids10, element 38 of ids16 and element 63 of
     * ids119.
     */
    public static final int[] ids70 = new int[]{2130904114, 2130904122};
    public static final int ids70Index0 = 0;
    public static final int ids70Index1 = 1;

    /**
     * Seven ascending values in two consecutive runs, 2130904340 to 2130904343 and 2130904397 to
     * 2130904399.
     */
    public static final int[] ids71 = new int[]{2130904340, 2130904341, 2130904342, 2130904343, 2130904397,
            2130904398, 2130904399};

    /**
     * Three values, each named; positions 1 and 2 hold the same values as in ids73, so ids72Index1
     * and ids73Index1 read the same id from different arrays, while position 0 differs between the
     * two.
     */
    public static final int[] ids72 = new int[]{16843958, 16844159, 2130903819};
    public static final int ids72Index0 = 0;
    public static final int ids72Index1 = 1;
    public static final int ids72Index2 = 2;

    public static final int[] ids73 = new int[]{16842804, 16844159, 2130903819};
    public static final int ids73Index0 = 0;
    public static final int ids73Index1 = 1;
    public static final int ids73Index2 = 2;

    public static final int[] ids74 = new int[]{2130903127, 2130903281, 2130903726};

    /**
     * Five values, all named; ids75Index2 reads 2130903977.
     */
    public static final int[] ids75 = new int[]{2130903839, 2130903841, 2130903977, 2130904221, 2130904365};
    public static final int ids75Index0 = 0;
    public static final int ids75Index1 = 1;
    public static final int ids75Index2 = 2;
    public static final int ids75Index3 = 3;
    public static final int ids75Index4 = 4;

    /**
     * Six small values; the first five also appear in ids77, at positions 1, 2, 4, 5 and 6, but
     * ids77 does not hold the last, 16843232.
     */
    public static final int[] ids76 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] ids77 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078,
            2130903090, 2130903388, 2130903669, 2130903670, 2130903986, 2130904149, 2130904387};

    public static final int[] ids78 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130904042, 2130904214};

    public static final int[] ids79 = new int[]{2130903919, 2130903920, 2130903921, 2130903922, 2130903923,
            2130903924};

    public static final int[] ids80 = new int[]{2130903094, 2130903097, 2130903480, 2130903964, 2130903966,
            2130904014, 2130904049, 2130904050, 2130904051, 2130904408};

    public static final int[] ids81 = new int[]{2130903989, 2130903992};

    public static final int[] ids82 = new int[]{2130903100, 2130903425, 2130903743, 2130903925, 2130903965,
            2130904154};

    public static final int[] ids83 = new int[]{2130903445, 2130903744};

    public static final int[] ids84 = new int[]{2130904267, 2130904268, 2130904269};

    public static final int[] ids85 = new int[]{16843093, 16843097, 16843173, 2130903845, 2130904114};

    /**
     * Sixteen values; ids88 shares ids such as 2130903696, 2130903701 and 2130903702 with it, and
     * neither table has index constants.
     */
    public static final int[] ids86 = new int[]{2130903079, 2130903127, 2130903506, 2130903695, 2130903696,
            2130903701, 2130903702, 2130903706, 2130903707, 2130903708, 2130903720, 2130903721, 2130903722,
            2130903723, 2130903731, 2130903909};

    public static final int[] ids87 = new int[]{2130903643, 2130903704, 2130903911, 2130903998, 2130904003,
            2130904005, 2130904114, 2130904122};

    /**
     * Thirty-six values, opening with four small ones; 2130904114 and 2130904122 sit at positions
     * 29 and 30, and no constants name any position.
     */
    public static final int[] ids88 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903171, 2130903462,
            2130903463, 2130903491, 2130903506, 2130903643, 2130903696, 2130903698, 2130903700, 2130903701,
            2130903702, 2130903703, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713,
            2130903714, 2130903715, 2130903719, 2130903721, 2130903723, 2130903724, 2130903909, 2130904114,
            2130904122, 2130904215, 2130904216, 2130904217, 2130904218, 2130904388};

    public static final int[] ids89 = new int[]{2130903278, 2130904265};

    public static final int[] ids90 = new int[]{2130903107, 2130903477, 2130903478, 2130903479, 2130903818,
            2130903897, 2130903905, 2130903970, 2130903981, 2130903994, 2130904073, 2130904182, 2130904183,
            2130904184, 2130904185, 2130904186, 2130904389, 2130904390, 2130904391};

    public static final int[] ids91 = new int[]{16843126, 16843465, 2130903995};

    public static final int[] ids92 = new int[]{2130904200};

    /**
     * Five values; its first, 16843551, also opens ids48, ids49 and ids51.
     */
    public static final int[] ids93 = new int[]{16842972, 16843551, 2130903785, 2130903965, 2130904439};

    public static final int[] ids94 = new int[]{2130903878};
    public static final int ids94Index0 = 0;

    public static final int[] ids95 = new int[]{2130903916, 2130904430};

    public static final int[] ids96 = new int[]{2130903997, 2130904004};

    /**
     * Twelve values of which only position 0 is named; ids97Index0 reads 16842948, the sole
     * element of ids128.
     */
    public static final int[] ids97 = new int[]{16842948, 16842987, 16842993, 2130903564, 2130903565, 2130903566,
            2130903567, 2130903568, 2130903745, 2130904071, 2130904173, 2130904189};
    public static final int ids97Index0 = 0;

    public static final int[] ids98 = new int[]{2130903690};

    public static final int[] ids99 = new int[]{2130903157};
    public static final int ids99Index0 = 0;

    public static final int[] ids100 = new int[]{16842804, 16843087, 16843088, 2130903127, 2130903446, 2130903449,
            2130903506, 2130903621, 2130903651, 2130903977, 2130904212, 2130904213, 2130904363};

    public static final int[] ids101 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
            16843364, 2130903095, 2130903096, 2130903110, 2130903117, 2130903127, 2130903283, 2130903378,
            2130903448, 2130903626, 2130903643, 2130903651, 2130903671, 2130903742, 2130904052, 2130904053,
            2130904084, 2130904085, 2130904086, 2130904219, 2130904228, 2130904427, 2130904440};

    /**
     * Ten values, each named. Positions 0 to 4 run 2130903407 to 2130903411 and positions 5 to 9
     * run 2130903413 to 2130903417, skipping 2130903412, which ids61 holds at position 8; so
     * ids102Index5 reads 2130903413.
     */
    public static final int[] ids102 = new int[]{2130903407, 2130903408, 2130903409, 2130903410, 2130903411,
            2130903413, 2130903414, 2130903415, 2130903416, 2130903417};
    public static final int ids102Index0 = 0;
    public static final int ids102Index1 = 1;
    public static final int ids102Index2 = 2;
    public static final int ids102Index3 = 3;
    public static final int ids102Index4 = 4;
    public static final int ids102Index5 = 5;
    public static final int ids102Index6 = 6;
    public static final int ids102Index7 = 7;
    public static final int ids102Index8 = 8;
    public static final int ids102Index9 = 9;

    /**
     * Eleven values; constants name 0 to 6, 9 and 10, none for 7 and 8, which hold the ids70 pair.
     * ids103Index3 reads 2130903398, which is element 10 of ids13.
     */
    public static final int[] ids103 = new int[]{2130903395, 2130903396, 2130903397, 2130903398, 2130903399,
            2130903400, 2130903401, 2130904114, 2130904122, 2130904212, 2130904213};
    public static final int ids103Index0 = 0;
    public static final int ids103Index1 = 1;
    public static final int ids103Index2 = 2;
    public static final int ids103Index3 = 3;
    public static final int ids103Index4 = 4;
    public static final int ids103Index5 = 5;
    public static final int ids103Index6 = 6;
    public static final int ids103Index9 = 9;
    public static final int ids103Index10 = 10;

    /**
     * Eight values with constants for positions 2 to 6. Its first five match ids10's first five,
     * so ids104Index2 to ids104Index4 read the same ids as ids10Index2 to ids10Index4, but from 5
     * on they diverge: ids104Index5 reads 2130903406 while ids10Index5 reads 2130903153.
     */
    public static final int[] ids104 = new int[]{16843039, 16843040, 16843840, 2130903127, 2130903152, 2130903406,
            2130904114, 2130904122};
    public static final int ids104Index2 = 2;
    public static final int ids104Index3 = 3;
    public static final int ids104Index4 = 4;
    public static final int ids104Index5 = 5;
    public static final int ids104Index6 = 6;

    /**
     * Thirty values in ascending order, opening with five small ones, with no constants.
     */
    public static final int[] ids105 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903640,
            2130903641, 2130903729, 2130903730, 2130903917, 2130904337, 2130904338, 2130904339, 2130904344,
            2130904345, 2130904346, 2130904350, 2130904351, 2130904352, 2130904353, 2130904354, 2130904358,
            2130904359, 2130904360, 2130904393, 2130904394, 2130904395, 2130904400, 2130904401, 2130904402};

    public static final int[] ids106 = new int[]{2130904170, 2130904171, 2130904172};

    /**
     * Ten values, each named; ids107Index0 reads 16843039, the only small value, and ids107Index8
     * and ids107Index9 read 2130904114 and 2130904122.
     */
    public static final int[] ids107 = new int[]{16843039, 2130903077, 2130903098, 2130903124, 2130903127,
            2130903128, 2130903506, 2130903898, 2130904114, 2130904122};
    public static final int ids107Index0 = 0;
    public static final int ids107Index1 = 1;
    public static final int ids107Index2 = 2;
    public static final int ids107Index3 = 3;
    public static final int ids107Index4 = 4;
    public static final int ids107Index5 = 5;
    public static final int ids107Index6 = 6;
    public static final int ids107Index7 = 7;
    public static final int ids107Index8 = 8;
    public static final int ids107Index9 = 9;

    public static final int[] ids108 = new int[]{16842930, 16843126, 16843131, 16843362, 2130904037};

    public static final int[] ids109 = new int[]{16842960, 2130903386};

    public static final int[] ids110 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] ids111 = new int[]{16843161};

    public static final int[] ids112 = new int[]{2130903450};

    public static final int[] ids113 = new int[]{16843044, 16843045, 16843074, 2130904155, 2130904181, 2130904230,
            2130904231, 2130904233, 2130904347, 2130904348, 2130904349, 2130904392, 2130904404, 2130904405};

    /**
     * One value named by ids114Index0; it is also the last element of ids66, read there through
     * ids66Index10, and element 1 of ids69.
     */
    public static final int[] ids114 = new int[]{2130904428};
    public static final int ids114Index0 = 0;

    public static final int[] ids115 = new int[]{16842754, 16842994, 16843087};

    /**
     * Twenty-seven ascending values from 2130904236 to 2130904264, skipping 2130904258 and
     * 2130904261, with no constants.
     */
    public static final int[] ids116 = new int[]{2130904236, 2130904237, 2130904238, 2130904239, 2130904240,
            2130904241, 2130904242, 2130904243, 2130904244, 2130904245, 2130904246, 2130904247, 2130904248,
            2130904249, 2130904250, 2130904251, 2130904252, 2130904253, 2130904254, 2130904255, 2130904256,
            2130904257, 2130904259, 2130904260, 2130904262, 2130904263, 2130904264};

    /**
     * Sixteen values; constants name 0 to 10, 12 and 14. ids117Index12 reads 2130903608 and
     * ids117Index14 reads 2130904270, while positions 11, 13 and 15 (16844165, 2130903618,
     * 2130904325) have no constant.
     */
    public static final int[] ids117 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903608, 2130903618, 2130904270,
            2130904325};
    public static final int ids117Index0 = 0;
    public static final int ids117Index1 = 1;
    public static final int ids117Index2 = 2;
    public static final int ids117Index3 = 3;
    public static final int ids117Index4 = 4;
    public static final int ids117Index5 = 5;
    public static final int ids117Index6 = 6;
    public static final int ids117Index7 = 7;
    public static final int ids117Index8 = 8;
    public static final int ids117Index9 = 9;
    public static final int ids117Index10 = 10;
    public static final int ids117Index12 = 12;
    public static final int ids117Index14 = 14;

    /**
     * One value, 2130904320, read through ids118Index0.
     */
    public static final int[] ids118 = new int[]{2130904320};
    public static final int ids118Index0 = 0;

    /**
     * Seventy-four values, named at every position from 0 to 73 except 62 and 63, which hold
     * 2130904114 and 2130904122. For example ids119Index61 reads 2130904041 and ids119Index64
     * reads 2130904192.
     */
    public static final int[] ids119 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182,
            2130903183, 2130903184, 2130903185, 2130903186, 2130903418, 2130903419, 2130903420, 2130903421,
            2130903422, 2130903423, 2130903426, 2130903427, 2130903513, 2130903514, 2130903515, 2130903516,
            2130903517, 2130903518, 2130903519, 2130903520, 2130903526, 2130903527, 2130903528, 2130903529,
            2130903530, 2130903531, 2130903533, 2130903534, 2130903538, 2130903645, 2130903646, 2130903647,
            2130903648, 2130903654, 2130903655, 2130903656, 2130903657, 2130904009, 2130904010, 2130904011,
            2130904012, 2130904013, 2130904025, 2130904026, 2130904027, 2130904039, 2130904040, 2130904041,
            2130904114, 2130904122, 2130904192, 2130904193, 2130904194, 2130904195, 2130904196, 2130904197,
            2130904198, 2130904225, 2130904226, 2130904227};
    public static final int ids119Index0 = 0;
    public static final int ids119Index1 = 1;
    public static final int ids119Index2 = 2;
    public static final int ids119Index3 = 3;
    public static final int ids119Index4 = 4;
    public static final int ids119Index5 = 5;
    public static final int ids119Index6 = 6;
    public static final int ids119Index7 = 7;
    public static final int ids119Index8 = 8;
    public static final int ids119Index9 = 9;
    public static final int ids119Index10 = 10;
    public static final int ids119Index11 = 11;
    public static final int ids119Index12 = 12;
    public static final int ids119Index13 = 13;
    public static final int ids119Index14 = 14;
    public static final int ids119Index15 = 15;
    public static final int ids119Index16 = 16;
    public static final int ids119Index17 = 17;
    public static final int ids119Index18 = 18;
    public static final int ids119Index19 = 19;
    public static final int ids119Index20 = 20;
    public static final int ids119Index21 = 21;
    public static final int ids119Index22 = 22;
    public static final int ids119Index23 = 23;
    public static final int ids119Index24 = 24;
    public static final int ids119Index25 = 25;
    public static final int ids119Index26 = 26;
    public static final int ids119Index27 = 27;
    public static final int ids119Index28 = 28;
    public static final int ids119Index29 = 29;
    public static final int ids119Index30 = 30;
    public static final int ids119Index31 = 31;
    public static final int ids119Index32 = 32;
    public static final int ids119Index33 = 33;
    public static final int ids119Index34 = 34;
    public static final int ids119Index35 = 35;
    public static final int ids119Index36 = 36;
    public static final int ids119Index37 = 37;
    public static final int ids119Index38 = 38;
    public static final int ids119Index39 = 39;
    public static final int ids119Index40 = 40;
    public static final int ids119Index41 = 41;
    public static final int ids119Index42 = 42;
    public static final int ids119Index43 = 43;
    public static final int ids119Index44 = 44;
    public static final int ids119Index45 = 45;
    public static final int ids119Index46 = 46;
    public static final int ids119Index47 = 47;
    public static final int ids119Index48 = 48;
    public static final int ids119Index49 = 49;
    public static final int ids119Index50 = 50;
    public static final int ids119Index51 = 51;
    public static final int ids119Index52 = 52;
    public static final int ids119Index53 = 53;
    public static final int ids119Index54 = 54;
    public static final int ids119Index55 = 55;
    public static final int ids119Index56 = 56;
    public static final int ids119Index57 = 57;
    public static final int ids119Index58 = 58;
    public static final int ids119Index59 = 59;
    public static final int ids119Index60 = 60;
    public static final int ids119Index61 = 61;
    public static final int ids119Index64 = 64;
    public static final int ids119Index65 = 65;
    public static final int ids119Index66 = 66;
    public static final int ids119Index67 = 67;
    public static final int ids119Index68 = 68;
    public static final int ids119Index69 = 69;
    public static final int ids119Index70 = 70;
    public static final int ids119Index71 = 71;
    public static final int ids119Index72 = 72;
    /**
     * Names the last valid position, the length of 74 minus one, and reads 2130904227.
     */
    public static final int ids119Index73 = 73;

    /**
     * Three values, all named; ids120Index0 reads 16842804, which is also element 0 of ids4 and
     * ids16, where only ids16Index0 names it.
     */
    public static final int[] ids120 = new int[]{16842804, 2130903521, 2130903522};
    public static final int ids120Index0 = 0;
    public static final int ids120Index1 = 1;
    public static final int ids120Index2 = 2;

    /**
     * Thirty values sharing the six consecutive ids 2130903389 to 2130903394 with itemAttrIds:
     * here at positions 5 to 10, there at 3 to 8.
     */
    public static final int[] ids121 = new int[]{16842927, 16843072, 2130903194, 2130903291, 2130903292, 2130903389,
            2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903838, 2130903840, 2130903899,
            2130903909, 2130903975, 2130903976, 2130904037, 2130904220, 2130904222, 2130904223, 2130904364,
            2130904368, 2130904369, 2130904370, 2130904371, 2130904372, 2130904373, 2130904375, 2130904376};

    public static final int[] ids122 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130903127, 2130904152};

    /**
     * Twelve values matching elements 1 to 11 of ids48 at positions 0 to 10, then 2130904406 at
     * 11, which ids48 holds at position 16.
     */
    public static final int[] ids123 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130904406};

    public static final int[] ids124 = new int[]{16842960, 2130903116, 2130903382, 2130903383, 2130903496,
            2130903744, 2130903962, 2130904014, 2130904190, 2130904407, 2130904409};

    public static final int[] ids125 = new int[]{2130903386, 2130904065, 2130904066, 2130904067, 2130904068};

    public static final int[] ids126 = new int[]{16842752, 16842970, 2130903999, 2130904002, 2130904335};

    /**
     * Three values that are elements 0, 6 and 7 of ids61, named there by ids61Index0, ids61Index6
     * and ids61Index7; here they sit at 0 to 2 and no constants are declared.
     */
    public static final int[] ids127 = new int[]{16842964, 2130903127, 2130903128};

    /**
     * One value, 16842948, which also opens ids25, ids26, ids28, ids53 and ids97.
     */
    public static final int[] ids128 = new int[]{16842948};

    /**
     * Three values; 16842994 at position 1 here is element 0 of autoCompleteAttrIds and element 1
     * of ids115.
     */
    public static final int[] ids129 = new int[]{16842960, 16842994, 16842995};
}
