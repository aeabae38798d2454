package speed

import com.pelsalio.core.GameCore

/** The running game as the sound player reads it: its battle speed sets the effect volume. */
object ThemeTokens {
}
