/*
 * Renders a Material theme once in an off-screen scene to read the text style that each ItemSize
 * and CardSize maps to, then checks each style against the theme's heading sizes.
 */
package app.screen.background

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test

class ItemSizeStyleTest {
    @Test
    fun smallSizesGetSmallerTextThanLargeOnes() {
        lateinit var typography: Typography
        val items = mutableMapOf<ItemSize, TextStyle>()
        val cards = mutableMapOf<CardSize, TextStyle>()
        // The content only runs when the scene renders, and that is when the lateinit and the two
        // maps are filled; without render, reading typography throws.
        val scene = ImageComposeScene(100, 100) {
            MaterialTheme {
                typography = MaterialTheme.typography
                ItemSize.entries.forEach { items[it] = it.getItemSizeStyle() }
                CardSize.entries.forEach { cards[it] = getTextSizeStyle(it) }
            }
        }
        scene.render()
        scene.close()
        assertEquals(typography.h6, items[ItemSize.Small])
        assertEquals(typography.h6, items[ItemSize.MediumPlus])
        assertEquals(typography.h5, items[ItemSize.LargePlus])
        assertEquals(typography.h3, items[ItemSize.Huge])
        assertEquals(typography.h3, items[ItemSize.HugeTalent])
        assertEquals(typography.h6, cards[CardSize.Small])
        assertEquals(typography.h4, cards[CardSize.Medium])
        assertEquals(typography.h2, cards[CardSize.Large])
    }
}
