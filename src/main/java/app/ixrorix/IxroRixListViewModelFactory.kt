package app.ixrorix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IxroRixListViewModelFactory(
    private val repository: IxroRixListRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This matches IxroRixListViewModel or any of its supertypes, so the cast below holds.
        if (modelClass.isAssignableFrom(IxroRixListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return IxroRixListViewModel(repository) as T
        }
        // Any other ViewModel class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
