/*
 * Wraps the LYHSilenceLoginResponse LiveData of a UserRepository. Its Factory injects whatever
 * repository it is handed rather than a singleton, so a test can supply its own.
 */
package com.zalralio.h_doctor.ui.mvvm.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.VisibleForTesting;

import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.ui.mvvm.repository.UserRepository;

public class TestModel extends ViewModel {

        public TestModel(UserRepository userRepository) {
                // The LiveData is fetched once, here, and getUser keeps returning that same object
                // for the life of this model.
                silence = userRepository.getSilience();
        }

        LiveData<LYHSilenceLoginResponse> silence;

        @VisibleForTesting
        public LiveData<LYHSilenceLoginResponse> getUser() {
                return silence;
        }


        public static class Factory extends ViewModelProvider.NewInstanceFactory {

                private final UserRepository repository;

                public Factory(UserRepository repository) {
                        this.repository = repository;
                }

                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                        // modelClass is ignored; every request builds a TestModel on the injected
                        // repository.
                        return (T) new TestModel(repository);
                }
        }
}
