package dialog
