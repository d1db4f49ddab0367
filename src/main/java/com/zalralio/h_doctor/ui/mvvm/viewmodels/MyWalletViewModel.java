/*
 * Hands the UI LiveData of LYHSilenceLoginResponse taken from MyWalletRepository. The nested
 * Factory builds the model with the Application and the repository's getInstance result, and
 * getSilence asks that repository again on each call.
 */
package com.zalralio.h_doctor.ui.mvvm.viewmodels;

import android.app.Application;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.ui.mvvm.repository.MyWalletRepository;

public class MyWalletViewModel extends AndroidViewModel {

        /**
         * Leaves repository unset; the Factory uses the two-argument constructor instead.
         */
        public MyWalletViewModel(@NonNull Application application) {
                super(application);
        }

        MyWalletRepository repository;
        LiveData<LYHSilenceLoginResponse> silence;

        public MyWalletViewModel(Application mApplication, MyWalletRepository mRepository) {
                super(mApplication);
                repository = mRepository;
        }

        public LiveData<LYHSilenceLoginResponse> getSilence() {
                // Each call replaces silence with the repository's newest LiveData, so observers
                // of an earlier result are not moved to the new one.
                silence = repository.getSilience();
                return silence;
        }


        /**
         * Creates the model from the Application and the singleton repository gathered in its
         * constructor.
         */
        public static class Factory extends ViewModelProvider.NewInstanceFactory {

                @NonNull
                private final Application application;

                private final MyWalletRepository repository;

                public Factory(@NonNull Application application) {
                        this.application = application;
                        repository = MyWalletRepository.getInstance();
                }

                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {

                        // modelClass is ignored, so every request yields a MyWalletViewModel.
                        return (T) new MyWalletViewModel(application, repository);
                }
        }
}
