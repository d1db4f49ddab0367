/*
 * Loads the disease case list for the activity through one Retrofit call and reports the outcome
 * on two LiveData streams. The call runs on the IO scheduler and delivers on the main thread, so
 * both streams are set from the main thread. Each subscription is kept and disposed in onCleared.
 * A response counts as success only when its ack is 0.
 */
package com.zalralio.h_doctor.ui.caselist.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.angcyo.dsladapter.nowTime
import com.zalralio.h_doctor.models.LYHRequest
import com.zalralio.h_doctor.rx.RetrofitClient
import com.zalralio.h_doctor.util.AppNavigator
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CaseListMoreViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * These are set only by the getters below, so the first access to list or error must come
     * before a response arrives.
     */
    private lateinit var listLiveData: MutableLiveData<List<DiseaseCasesResponse.DiseaseCase>>
    private lateinit var errorLiveData: MutableLiveData<Long>

    /**
     * Each reload adds one subscription here, and onCleared disposes any that are still live.
     */
    private val disposables = ArrayList<Disposable>()

    override fun onCleared() {
        super.onCleared()
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    // live data is created on first access
    val error:LiveData<Long>
        get() {
            if (!::errorLiveData.isInitialized) {
                errorLiveData = MutableLiveData()
            }
            return errorLiveData
        }
    val list:LiveData<List<DiseaseCasesResponse.DiseaseCase>>
        get() {
            if (!::listLiveData.isInitialized) {
                listLiveData = MutableLiveData()
            }
            return listLiveData
        }
    
    fun reload(){
        val request = LYHRequest()
        request.head = AppNavigator.getHead()

        RetrofitClient.getApiService()
            .getDiseaseCaseBase(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<DiseaseCasesResponse>{
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    // The observer reacts to the emission itself; the Long comes from nowTime().
                    errorLiveData.value = nowTime()
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(response: DiseaseCasesResponse) {
                    // Only ack 0 publishes the list, and any other ack goes to the error stream
                    // just like a network failure. An empty case list with ack 0 is still
                    // published as a success.
                    if (response.responseStatus.ack == 0) {
                        listLiveData.value = response.diseaseCases
                    } else {
                        errorLiveData.value = nowTime()
                    }
                }
            })


    }
}
