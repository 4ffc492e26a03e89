/*
 * Holds fixed map layout data in two in-memory tables, built once when the object is first
 * accessed. The first table lists dialog coordinates for each location. The second pairs each of
 * those lists, by the same index, with a dialog cap, a cup requirement and a height. Both tables
 * are read-only lists of data class instances.
 */
package app.story.map

/**
 * Being internal, these tables are readable only from the same module. Both properties are
 * initialized in declaration order while the object is being set up.
 */
internal object StoryLocationTable {
    /**
     * This table holds ten lists of exactly twelve coordinates each, indexed from zero. Every x
     * lies between 38 and 341. Every y in a list is smaller than the height paired with that list
     * in locationInfos; for example, list 1 reaches y 954 against height 1034. Along a list, y
     * mostly falls toward the end, but not strictly: list 1 rises from 849 to 954 at its second
     * entry. This property must stay declared above locationInfos, because that initializer
     * indexes into it and would otherwise read it before it is assigned and fail.
     */
    val coordinatesByLocation: List<List<StoryDialogCoordinate>> = listOf(
        listOf(
            StoryDialogCoordinate(322, 805),
            StoryDialogCoordinate(330, 675),
            StoryDialogCoordinate(199, 639),
            StoryDialogCoordinate(140, 534),
            StoryDialogCoordinate(319, 479),
            StoryDialogCoordinate(264, 357),
            StoryDialogCoordinate(102, 307),
            StoryDialogCoordinate(99, 196),
            StoryDialogCoordinate(228, 178),
            StoryDialogCoordinate(331, 230),
            StoryDialogCoordinate(293, 144),
            StoryDialogCoordinate(232, 58)
        ),
        listOf(
            StoryDialogCoordinate(222, 849),
            StoryDialogCoordinate(69, 954),
            StoryDialogCoordinate(128, 744),
            StoryDialogCoordinate(281, 684),
            StoryDialogCoordinate(328, 565),
            StoryDialogCoordinate(294, 456),
            StoryDialogCoordinate(133, 481),
            StoryDialogCoordinate(40, 409),
            StoryDialogCoordinate(186, 312),
            StoryDialogCoordinate(329, 256),
            StoryDialogCoordinate(143, 190),
            StoryDialogCoordinate(60, 76)
        ),
        listOf(
            StoryDialogCoordinate(326, 823),
            StoryDialogCoordinate(218, 756),
            StoryDialogCoordinate(106, 688),
            StoryDialogCoordinate(164, 586),
            StoryDialogCoordinate(284, 605),
            StoryDialogCoordinate(341, 526),
            StoryDialogCoordinate(255, 431),
            StoryDialogCoordinate(72, 382),
            StoryDialogCoordinate(283, 291),
            StoryDialogCoordinate(238, 156),
            StoryDialogCoordinate(116, 177),
            StoryDialogCoordinate(68, 69)
        ),
        listOf(
            StoryDialogCoordinate(340, 731),
            StoryDialogCoordinate(230, 696),
            StoryDialogCoordinate(69, 742),
            StoryDialogCoordinate(78, 513),
            StoryDialogCoordinate(301, 623),
            StoryDialogCoordinate(273, 486),
            StoryDialogCoordinate(338, 303),
            StoryDialogCoordinate(177, 372),
            StoryDialogCoordinate(66, 292),
            StoryDialogCoordinate(119, 112),
            StoryDialogCoordinate(273, 197),
            StoryDialogCoordinate(337, 37)
        ),
        listOf(
            StoryDialogCoordinate(94, 845),
            StoryDialogCoordinate(311, 813),
            StoryDialogCoordinate(210, 646),
            StoryDialogCoordinate(340, 621),
            StoryDialogCoordinate(306, 499),
            StoryDialogCoordinate(67, 574),
            StoryDialogCoordinate(126, 373),
            StoryDialogCoordinate(244, 429),
            StoryDialogCoordinate(335, 307),
            StoryDialogCoordinate(66, 282),
            StoryDialogCoordinate(80, 104),
            StoryDialogCoordinate(202, 108)
        ),
        listOf(
            StoryDialogCoordinate(327, 677),
            StoryDialogCoordinate(128, 709),
            StoryDialogCoordinate(84, 607),
            StoryDialogCoordinate(50, 487),
            StoryDialogCoordinate(146, 511),
            StoryDialogCoordinate(274, 546),
            StoryDialogCoordinate(188, 420),
            StoryDialogCoordinate(210, 272),
            StoryDialogCoordinate(338, 280),
            StoryDialogCoordinate(269, 183),
            StoryDialogCoordinate(42, 133),
            StoryDialogCoordinate(150, 71)
        ),
        listOf(
            StoryDialogCoordinate(84, 693),
            StoryDialogCoordinate(211, 594),
            StoryDialogCoordinate(332, 524),
            StoryDialogCoordinate(270, 367),
            StoryDialogCoordinate(126, 475),
            StoryDialogCoordinate(117, 358),
            StoryDialogCoordinate(146, 203),
            StoryDialogCoordinate(208, 283),
            StoryDialogCoordinate(333, 225),
            StoryDialogCoordinate(254, 163),
            StoryDialogCoordinate(340, 34),
            StoryDialogCoordinate(150, 83)
        ),
        listOf(
            StoryDialogCoordinate(260, 686),
            StoryDialogCoordinate(325, 589),
            StoryDialogCoordinate(169, 665),
            StoryDialogCoordinate(129, 765),
            StoryDialogCoordinate(42, 673),
            StoryDialogCoordinate(236, 508),
            StoryDialogCoordinate(183, 429),
            StoryDialogCoordinate(95, 461),
            StoryDialogCoordinate(43, 369),
            StoryDialogCoordinate(91, 276),
            StoryDialogCoordinate(212, 224),
            StoryDialogCoordinate(117, 54)
        ),
        listOf(
            StoryDialogCoordinate(282, 686),
            StoryDialogCoordinate(238, 453),
            StoryDialogCoordinate(316, 542),
            StoryDialogCoordinate(186, 600),
            StoryDialogCoordinate(82, 498),
            StoryDialogCoordinate(191, 352),
            StoryDialogCoordinate(318, 216),
            StoryDialogCoordinate(212, 162),
            StoryDialogCoordinate(133, 246),
            StoryDialogCoordinate(38, 280),
            StoryDialogCoordinate(63, 142),
            StoryDialogCoordinate(307, 115)
        ),
        listOf(
            StoryDialogCoordinate(151, 694),
            StoryDialogCoordinate(321, 642),
            StoryDialogCoordinate(192, 574),
            StoryDialogCoordinate(53, 473),
            StoryDialogCoordinate(198, 427),
            StoryDialogCoordinate(300, 501),
            StoryDialogCoordinate(339, 407),
            StoryDialogCoordinate(314, 286),
            StoryDialogCoordinate(237, 347),
            StoryDialogCoordinate(87, 254),
            StoryDialogCoordinate(193, 205),
            StoryDialogCoordinate(178, 98)
        )
    )

    /**
     * Entry i always takes coordinatesByLocation[i], so adding or reordering an entry here needs a
     * matching list at the same index there. maxDialogs equals twelve times the entry number
     * counting from one. That is the running total of coordinates in lists 0 through i: entry 2
     * has 36, which is 12 + 12 + 12. cupsNeeded starts at 0, and each step adds five more than the
     * previous step: 50, then 55 to reach 105, then 60 to reach 165, up to 630 for the last entry.
     * Height ranges from 772 to 1100 and does not rise or fall steadily.
     */
    val locationInfos: List<StoryLocationInfoModel> = listOf(
        StoryLocationInfoModel(12, 0, 1100, coordinatesByLocation[0]),
        StoryLocationInfoModel(24, 50, 1034, coordinatesByLocation[1]),
        StoryLocationInfoModel(36, 105, 911, coordinatesByLocation[2]),
        StoryLocationInfoModel(48, 165, 844, coordinatesByLocation[3]),
        StoryLocationInfoModel(60, 230, 929, coordinatesByLocation[4]),
        StoryLocationInfoModel(72, 300, 843, coordinatesByLocation[5]),
        StoryLocationInfoModel(84, 375, 774, coordinatesByLocation[6]),
        StoryLocationInfoModel(96, 455, 861, coordinatesByLocation[7]),
        StoryLocationInfoModel(108, 540, 821, coordinatesByLocation[8]),
        StoryLocationInfoModel(120, 630, 772, coordinatesByLocation[9])
    )
}
