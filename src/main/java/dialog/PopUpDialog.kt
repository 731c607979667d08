/*
 * Draws the dialog card for one DialogType: a white rounded column whose texts all come from that
 * type's string resources, with three buttons wired straight to the caller's callbacks. The caller
 * decides what apply, decline and close do, and the card keeps no state of its own.
 */
package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog3.DialogType

/**
 * The dialog card of [dialogType]: its badge and title, the main button (apply) and the text
 * button (decline).
 */
@Composable
fun PopUpDialog(
    dialogType: DialogType,
    onDeclineClick: () -> Unit,
    onApplyClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Padding comes twice: the outer 24dp spaces the card from its surroundings before the white
    // background is drawn, and the inner 16dp insets the content within it.
    Column(
        modifier = Modifier.padding(24.dp).background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(dialogType.badge()))
        Text(stringResource(dialogType.title()))
        // The main button's label is the type's price string, not a fixed apply text.
        Button(onClick = onApplyClick) { Text(stringResource(dialogType.price())) }
        // The decline button is labelled with the type's subtitle string.
        TextButton(onClick = onDeclineClick) { Text(stringResource(dialogType.subtitle())) }
        // The close mark is a literal glyph, not a string resource, so it is never translated.
        TextButton(onClick = onCloseClick) { Text("✕") }
    }
}
