package app.jalrirel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JalriRelViewModelFactory(private val repo: JalriRelRepo) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only JalriRelViewModel is supported; this check makes the unchecked cast hold,
        // and any other class throws.
        if (modelClass.isAssignableFrom(JalriRelViewModel::class.java)) {
            return JalriRelViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

}
