package app.screen.effect

// Getter forms of the effect states in FullScreenEffect.kt, and the effect each battle event flashes.
