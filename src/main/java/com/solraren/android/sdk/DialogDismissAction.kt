package com.solraren.android.sdk

/**
 * Dismisses the dialog held by [holder].
 */
internal class DialogDismissAction(val holder: DialogHolder) : () -> Unit {
    override operator fun invoke() {
        // The dialog is read from the holder when invoked, not when constructed.
        holder.dialog.dismiss()
    }
}
