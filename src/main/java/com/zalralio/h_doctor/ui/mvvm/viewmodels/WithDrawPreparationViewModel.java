/*
 * Gives the withdraw-preparation screen three LiveData results from WithdrawPreparationRepository:
 * LYHSilenceLoginResponse, LYHIfAuthorizedResponse and the reply to a user-registration request.
 * The Factory wires the Application to the repository's singleton instance. Each getter calls the
 * repository anew and keeps the latest LiveData in its matching field.
 */
package com.zalralio.h_doctor.ui.mvvm.viewmodels;

import android.app.Application;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.zalralio.h_doctor.models.LYHIfAuthorizedResponse;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.ui.mvvm.repository.WithdrawPreparationRepository;

public class WithDrawPreparationViewModel extends AndroidViewModel {

        /**
         * Leaves repository unset; only the two-argument constructor, used by the Factory,
         * provides one.
         */
        public WithDrawPreparationViewModel(@NonNull Application application) {
                super(application);
        }

        WithdrawPreparationRepository repository;
        LiveData<LYHSilenceLoginResponse> silence;
        LiveData<LYHIfAuthorizedResponse> authorize;
        LiveData<LYHRegisterUserResponse> register;

        public WithDrawPreparationViewModel(Application mApplication, WithdrawPreparationRepository mRepository) {
                super(mApplication);
                repository = mRepository;
        }

        public LiveData<LYHSilenceLoginResponse> getSilence() {
                // Asks the repository on every call, so each call can return a different LiveData.
                silence = repository.getSilience();
                return silence;
        }

        public LiveData<LYHIfAuthorizedResponse> getAuthorize(){
                // Same pattern: the newest authorization LiveData replaces the stored one.
                authorize=repository.getAuthrize();
                return authorize;
        }

        public LiveData<LYHRegisterUserResponse> register(LYHRegisterUserRequest request){
                // Passes the request through unchanged; the registration result arrives later
                // through the returned LiveData.
                register=repository.registUser(request);
                return register;
        }


        /**
         * Captures the Application and the shared repository once, then reuses both for every
         * model it creates.
         */
        public static class Factory extends ViewModelProvider.NewInstanceFactory {

                @NonNull
                private final Application application;

                private final WithdrawPreparationRepository repository;

                public Factory(@NonNull Application application) {
                        this.application = application;
                        repository = WithdrawPreparationRepository.getInstance();
                }

                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {

                        // modelClass is ignored, so this factory only ever yields a
                        // WithDrawViewModel.
                        return (T) new WithDrawPreparationViewModel(application, repository);
                }
        }
}
