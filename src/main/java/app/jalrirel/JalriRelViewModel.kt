/*
 * Holds the repo, the latest result and a loading flag that starts as false.
 */
package app.jalrirel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.datamodel.ixroRixAPIModel.JalriRelResult

class JalriRelViewModel(val repo: JalriRelRepo) : ViewModel(){
    val detail = MutableLiveData<JalriRelResult>()
    var loading = MutableLiveData(false)
}
