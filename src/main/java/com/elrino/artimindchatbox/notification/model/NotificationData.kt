/*
 * Declares two top-level, read-only lookup tables of static content that pair text and images with
 * notifications, built once with mapOf and listOf. The first maps every DayOfWeek to three
 * DailyInfoDataByResource entries, each made from three StringIds values. The second is an ordered
 * list of StyleData entries, each pairing a style id string and display name with three
 * DrawableIds values. Both hold resource ids, not resolved strings or images, so a caller still
 * needs a Context or resource lookup to turn them into displayable text and bitmaps. Nothing here
 * is mutable or computed, so adding content means only adding entries in the same shape.
 */
package com.elrino.artimindchatbox.notification.model

import resources.DrawableIds
import resources.StringIds
import java.time.DayOfWeek

/**
 * All seven DayOfWeek values are keys, MONDAY through SUNDAY, so a get with any DayOfWeek finds a
 * list, though Kotlin still types the result as nullable. Each list holds exactly three entries,
 * so valid indices are 0 to 2, and index i uses the ids ending in i + 1:
 * map[DayOfWeek.FRIDAY]?.get(1) is the entry built from fridayTitle2, fridayDescription2 and
 * fridayDetail2. The three ids are passed by position, not by name, in Title, Description, Detail
 * order, so reordering the constructor's parameters would silently move ids into the wrong fields.
 * A day with fewer entries would make a fixed index fail.
 */
val mapNotificationTitleRes = mapOf(
    DayOfWeek.MONDAY to listOf(
        DailyInfoDataByResource(
            StringIds.mondayTitle1,
            StringIds.mondayDescription1,
            StringIds.mondayDetail1
        ),
        DailyInfoDataByResource(
            StringIds.mondayTitle2,
            StringIds.mondayDescription2,
            StringIds.mondayDetail2
        ),
        DailyInfoDataByResource(
            StringIds.mondayTitle3,
            StringIds.mondayDescription3,
            StringIds.mondayDetail3
        ),
    ),
    DayOfWeek.TUESDAY to listOf(
        DailyInfoDataByResource(
            StringIds.tuesdayTitle1,
            StringIds.tuesdayDescription1,
            StringIds.tuesdayDetail1
        ),
        DailyInfoDataByResource(
            StringIds.tuesdayTitle2,
            StringIds.tuesdayDescription2,
            StringIds.tuesdayDetail2
        ),
        DailyInfoDataByResource(
            StringIds.tuesdayTitle3,
            StringIds.tuesdayDescription3,
            StringIds.tuesdayDetail3
        ),
    ),
    DayOfWeek.WEDNESDAY to listOf(
        DailyInfoDataByResource(
            StringIds.wednesdayTitle1,
            StringIds.wednesdayDescription1,
            StringIds.wednesdayDetail1
        ),
        DailyInfoDataByResource(
            StringIds.wednesdayTitle2,
            StringIds.wednesdayDescription2,
            StringIds.wednesdayDetail2
        ),
        DailyInfoDataByResource(
            StringIds.wednesdayTitle3,
            StringIds.wednesdayDescription3,
            StringIds.wednesdayDetail3
        ),
    ),
    DayOfWeek.THURSDAY to listOf(
        DailyInfoDataByResource(
            StringIds.thursdayTitle1,
            StringIds.thursdayDescription1,
            StringIds.thursdayDetail1
        ),
        DailyInfoDataByResource(
            StringIds.thursdayTitle2,
            StringIds.thursdayDescription2,
            StringIds.thursdayDetail2
        ),
        DailyInfoDataByResource(
            StringIds.thursdayTitle3,
            StringIds.thursdayDescription3,
            StringIds.thursdayDetail3
        ),
    ),
    DayOfWeek.FRIDAY to listOf(
        DailyInfoDataByResource(
            StringIds.fridayTitle1,
            StringIds.fridayDescription1,
            StringIds.fridayDetail1
        ),
        DailyInfoDataByResource(
            StringIds.fridayTitle2,
            StringIds.fridayDescription2,
            StringIds.fridayDetail2
        ),
        DailyInfoDataByResource(
            StringIds.fridayTitle3,
            StringIds.fridayDescription3,
            StringIds.fridayDetail3
        ),
    ),
    DayOfWeek.SATURDAY to listOf(
        DailyInfoDataByResource(
            StringIds.saturdayTitle1,
            StringIds.saturdayDescription1,
            StringIds.saturdayDetail1
        ),
        DailyInfoDataByResource(
            StringIds.saturdayTitle2,
            StringIds.saturdayDescription2,
            StringIds.saturdayDetail2
        ),
        DailyInfoDataByResource(
            StringIds.saturdayTitle3,
            StringIds.saturdayDescription3,
            StringIds.saturdayDetail3
        ),
    ),
    DayOfWeek.SUNDAY to listOf(
        DailyInfoDataByResource(
            StringIds.sundayTitle1,
            StringIds.sundayDescription1,
            StringIds.sundayDetail1
        ),
        DailyInfoDataByResource(
            StringIds.sundayTitle2,
            StringIds.sundayDescription2,
            StringIds.sundayDetail2
        ),
        DailyInfoDataByResource(
            StringIds.sundayTitle3,
            StringIds.sundayDescription3,
            StringIds.sundayDetail3
        ),
    ),
)
/**
 * Holds 45 StyleData entries in declaration order, so indices run 0 to 44, with index 0 the "Chibi
 * 3D" entry and index 44 the "Comics" entry; blank lines between entries are only spacing and do
 * not change positions. Every styleId here is a distinct 24-character hex string, and every
 * styleName is distinct too, so a search by either finds at most one entry, and firstOrNull
 * returns null for an id not listed. Named arguments fix which drawable lands in thumbRes,
 * thumbBefore and thumbAfter, so reordering StyleData's parameters is harmless here. A new entry
 * needs all three drawables present in DrawableIds.
 */
val listNotificationStyle = listOf(
    StyleData(
        styleId = "64e747228f4dd090984446c1",
        styleName = "Chibi 3D",
        thumbRes = DrawableIds.chibi3dThumb,
        thumbBefore = DrawableIds.chibi3dBefore,
        thumbAfter = DrawableIds.chibi3dAfter
    ),
    StyleData(
        styleId = "64c3345a7ea85142c494d7d6",
        styleName = "3D art",
        thumbRes = DrawableIds.art3dThumb,
        thumbBefore = DrawableIds.art3dBefore,
        thumbAfter = DrawableIds.art3dAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b80",
        styleName = "Fairy",
        thumbRes = DrawableIds.fairyThumb,
        thumbBefore = DrawableIds.fairyBefore,
        thumbAfter = DrawableIds.fairyAfter
    ),
    StyleData(
        styleId = "64c3345a7ea85142c494d7d0",
        styleName = "Fantasy",
        thumbRes = DrawableIds.fantasyThumb,
        thumbBefore = DrawableIds.fantasyBefore,
        thumbAfter = DrawableIds.fantasyAfter
    ),
    StyleData(
        styleId = "64e746ad20efb1a1d8369cfc",
        styleName = "Chinese Art",
        thumbRes = DrawableIds.chineseArtThumb,
        thumbBefore = DrawableIds.chineseArtBefore,
        thumbAfter = DrawableIds.chineseArtAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b8e",
        styleName = "Vector art",
        thumbRes = DrawableIds.vectorArtThumb,
        thumbBefore = DrawableIds.vectorArtBefore,
        thumbAfter = DrawableIds.vectorArtAfter
    ),
    StyleData(
        styleId = "64e0c40114ae8f7918cc8a5a",
        styleName = "Cowboy",
        thumbRes = DrawableIds.cowboyThumb,
        thumbBefore = DrawableIds.cowboyBefore,
        thumbAfter = DrawableIds.cowboyAfter
    ),
    StyleData(
        styleId = "64e747228f4dd090984446c0",
        styleName = "DC Comics",
        thumbRes = DrawableIds.dcComicsThumb,
        thumbBefore = DrawableIds.dcComicsBefore,
        thumbAfter = DrawableIds.dcComicsAfter
    ),
    StyleData(
        styleId = "64e0c2f714ae8f7918cc8658",
        styleName = "Vintage Pencil",
        thumbRes = DrawableIds.vintagePencilThumb,
        thumbBefore = DrawableIds.vintagePencilBefore,
        thumbAfter = DrawableIds.vintagePencilAfter
    ),
    StyleData(
        styleId = "64e747228f4dd090984446bf",
        styleName = "Nature",
        thumbRes = DrawableIds.natureThumb,
        thumbBefore = DrawableIds.natureBefore,
        thumbAfter = DrawableIds.natureAfter
    ),
    StyleData(
        styleId = "64edbbb30399acaae7871ed5",
        styleName = "Underwater",
        thumbRes = DrawableIds.underwaterThumb,
        thumbBefore = DrawableIds.underwaterBefore,
        thumbAfter = DrawableIds.underwaterAfter
    ),
    StyleData(
        styleId = "64b260c21d50d66f545eaa3e",
        styleName = "Anime",
        thumbRes = DrawableIds.animeThumb,
        thumbBefore = DrawableIds.animeBefore,
        thumbAfter = DrawableIds.animeAfter
    ),
    StyleData(
        styleId = "64c335a12090599a3beac87e",
        styleName = "Concept",
        thumbRes = DrawableIds.conceptThumb,
        thumbBefore = DrawableIds.conceptBefore,
        thumbAfter = DrawableIds.conceptAfter
    ),
    StyleData(
        styleId = "64c32d5a2090599a3beaaa25",
        styleName = "Chibi",
        thumbRes = DrawableIds.chibiThumb,
        thumbBefore = DrawableIds.chibiBefore,
        thumbAfter = DrawableIds.chibiAfter
    ),
    StyleData(
        styleId = "64c3345a7ea85142c494d7cf",
        styleName = "Disney",
        thumbRes = DrawableIds.disneyThumb,
        thumbBefore = DrawableIds.disneyBefore,
        thumbAfter = DrawableIds.disneyAfter
    ),
    StyleData(
        styleId = "64c3345a7ea85142c494d7d1",
        styleName = "Ghibi",
        thumbRes = DrawableIds.ghibiThumb,
        thumbBefore = DrawableIds.ghibiBefore,
        thumbAfter = DrawableIds.ghibiAfter
    ),
    StyleData(
        styleId = "64b260c21d50d66f545eaa42",
        styleName = "Manhua",
        thumbRes = DrawableIds.manhuaThumb,
        thumbBefore = DrawableIds.manhuaBefore,
        thumbAfter = DrawableIds.manhuaAfter
    ),
    StyleData(
        styleId = "64c3345a7ea85142c494d7d2",
        styleName = "Manga",
        thumbRes = DrawableIds.mangaThumb,
        thumbBefore = DrawableIds.mangaBefore,
        thumbAfter = DrawableIds.mangaAfter
    ),
    StyleData(
        styleId = "64b260c21d50d66f545eaa40",
        styleName = "Knight",
        thumbRes = DrawableIds.knightThumb,
        thumbBefore = DrawableIds.knightBefore,
        thumbAfter = DrawableIds.knightAfter
    ),
    StyleData(
        styleId = "64c3345a7ea85142c494d7d4",
        styleName = "League Legends",
        thumbRes = DrawableIds.leagueLegendsThumb,
        thumbBefore = DrawableIds.leagueLegendsBefore,
        thumbAfter = DrawableIds.leagueLegendsAfter
    ),
    StyleData(
        styleId = "64c3345a7ea85142c494d7d7",
        styleName = "Mechanics",
        thumbRes = DrawableIds.mechanicsThumb,
        thumbBefore = DrawableIds.mechanicsBefore,
        thumbAfter = DrawableIds.mechanicsAfter
    ),
    StyleData(
        styleId = "64c3345a7ea85142c494d7d8",
        styleName = "Water Color",
        thumbRes = DrawableIds.waterColorThumb,
        thumbBefore = DrawableIds.waterColorBefore,
        thumbAfter = DrawableIds.waterColorAfter
    ),
    StyleData(
        styleId = "64c3345a7ea85142c494d7da",
        styleName = "Barbie Doll",
        thumbRes = DrawableIds.barbieDollThumb,
        thumbBefore = DrawableIds.barbieDollBefore,
        thumbAfter = DrawableIds.barbieDollAfter
    ),
    StyleData(
        styleId = "64c3345a7ea85142c494d7d5",
        styleName = "Star War",
        thumbRes = DrawableIds.starWarThumb,
        thumbBefore = DrawableIds.starWarBefore,
        thumbAfter = DrawableIds.starWarAfter
    ),
    StyleData(
        styleId = "64c3345a7ea85142c494d7d3",
        styleName = "Oil Painting",
        thumbRes = DrawableIds.oilPaintingThumb,
        thumbBefore = DrawableIds.oilPaintingBefore,
        thumbAfter = DrawableIds.oilPaintingAfter
    ),
    StyleData(
        styleId = "64e0c2dedca25d2404137897",
        styleName = "Digital Art",
        thumbRes = DrawableIds.digitalArtThumb,
        thumbBefore = DrawableIds.digitalArtBefore,
        thumbAfter = DrawableIds.digitalArtAfter
    ),
    StyleData(
        styleId = "64edc0910399acaae78732b5",
        styleName = "Medival",
        thumbRes = DrawableIds.medievalThumb,
        thumbBefore = DrawableIds.medievalBefore,
        thumbAfter = DrawableIds.medievalAfter
    ),

    StyleData(
        styleId = "64e0c350dca25d2404137a5f",
        styleName = "Indian",
        thumbRes = DrawableIds.indianThumb,
        thumbBefore = DrawableIds.indianBefore,
        thumbAfter = DrawableIds.indianAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b82",
        styleName = "Stain Glass",
        thumbRes = DrawableIds.stainGlassThumb,
        thumbBefore = DrawableIds.stainGlassBefore,
        thumbAfter = DrawableIds.stainGlassAfter
    ),
    StyleData(
        styleId = "64c4ab0c7ea85142c49ad1a1",
        styleName = "Male",
        thumbRes = DrawableIds.maleThumb,
        thumbBefore = DrawableIds.maleBefore,
        thumbAfter = DrawableIds.maleAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b84",
        styleName = "Horoscope",
        thumbRes = DrawableIds.horoscopeThumb,
        thumbBefore = DrawableIds.horoscopeBefore,
        thumbAfter = DrawableIds.horoscopeAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b85",
        styleName = "Colorized",
        thumbRes = DrawableIds.colorizedThumb,
        thumbBefore = DrawableIds.colorizedBefore,
        thumbAfter = DrawableIds.colorizedAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b86",
        styleName = "Mermaid",
        thumbRes = DrawableIds.mermaidThumb,
        thumbBefore = DrawableIds.mermaidBefore,
        thumbAfter = DrawableIds.mermaidAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b87",
        styleName = "Mystical",
        thumbRes = DrawableIds.mysticalThumb,
        thumbBefore = DrawableIds.mysticalBefore,
        thumbAfter = DrawableIds.mysticalAfter
    ),


    StyleData(
        styleId = "64ca49c6b56e5cf608a69b83",
        styleName = "Ink Style",
        thumbRes = DrawableIds.inkStyleThumb,
        thumbBefore = DrawableIds.inkStyleBefore,
        thumbAfter = DrawableIds.inkStyleAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b88",
        styleName = "Doodle",
        thumbRes = DrawableIds.doodleThumb,
        thumbBefore = DrawableIds.doodleBefore,
        thumbAfter = DrawableIds.doodleAfter
    ),

    StyleData(
        styleId = "64ca49c6b56e5cf608a69b89",
        styleName = "GTA",
        thumbRes = DrawableIds.gtaThumb,
        thumbBefore = DrawableIds.gtaBefore,
        thumbAfter = DrawableIds.gtaAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b8a",
        styleName = "CyberPunk",
        thumbRes = DrawableIds.cyberpunkThumb,
        thumbBefore = DrawableIds.cyberpunkBefore,
        thumbAfter = DrawableIds.cyberpunkAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b8c",
        styleName = "Adventurers",
        thumbRes = DrawableIds.adventurersThumb,
        thumbBefore = DrawableIds.adventurersBefore,
        thumbAfter = DrawableIds.adventurersAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b8d",
        styleName = "Retrowave",
        thumbRes = DrawableIds.retrowaveThumb,
        thumbBefore = DrawableIds.retrowaveBefore,
        thumbAfter = DrawableIds.retrowaveAfter
    ),

    StyleData(
        styleId = "64ca49c6b56e5cf608a69b8f",
        styleName = "Cubism",
        thumbRes = DrawableIds.cubismThumb,
        thumbBefore = DrawableIds.cubismBefore,
        thumbAfter = DrawableIds.cubismAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b90",
        styleName = "Fauvism",
        thumbRes = DrawableIds.fauvismThumb,
        thumbBefore = DrawableIds.fauvismBefore,
        thumbAfter = DrawableIds.fauvismAfter
    ),
    StyleData(
        styleId = "64ca49c6b56e5cf608a69b91",
        styleName = "Early Renaissance",
        thumbRes = DrawableIds.earlyRenaissanceThumb,
        thumbBefore = DrawableIds.earlyRenaissanceBefore,
        thumbAfter = DrawableIds.earlyRenaissanceAfter
    ),
    StyleData(
        styleId = "64b260c21d50d66f545eaa3f",
        styleName = "Concept art",
        thumbRes = DrawableIds.conceptArtThumb,
        thumbBefore = DrawableIds.conceptArtBefore,
        thumbAfter = DrawableIds.conceptArtAfter
    ),




    StyleData(
        styleId = "64ca49c6b56e5cf608a69b8b",
        styleName = "Comics",
        thumbRes = DrawableIds.comicsThumb,
        thumbBefore = DrawableIds.comicsBefore,
        thumbAfter = DrawableIds.comicsAfter
    ),

)
