package selection

import app.story.Ending

/**
 * What GameUiState's selectionA/B/C hold: the ending picked for the ending, story and detail
 * dialogs.
 */
typealias SelectionData = Ending
