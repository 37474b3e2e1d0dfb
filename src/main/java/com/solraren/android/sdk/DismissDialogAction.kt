/*
 * Function object that, when invoked, dismisses the holder's current dialog.
 */
package com.solraren.android.sdk

internal class DismissDialogAction(private val holder: DialogHolder) : () -> Unit {
    override fun invoke() {
        holder.dialog.dismiss()
    }
}
