/*
 * Serves the withdraw screen: reads the LYHGetMyPayLeftAmountResponse through getLeft and submits
 * a withdrawal through withdraw, both as LiveData from WithdrawRepository. The Factory pairs the
 * Application with the repository's singleton instance. Each call stores the latest LiveData in
 * its field.
 */
package com.zalralio.h_doctor.ui.mvvm.viewmodels;

import android.app.Application;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.zalralio.h_doctor.models.LYHGetMyPayLeftAmountResponse;
import com.zalralio.h_doctor.models.LYHWithdrawPayMoneyResponse;
import com.zalralio.h_doctor.ui.mvvm.repository.WithdrawRepository;

public class WithDrawViewModel extends AndroidViewModel {
        /**
         * Leaves repository unset; the Factory builds through the two-argument constructor.
         */
        public WithDrawViewModel(@NonNull Application application) {
                super(application);
        }

        WithdrawRepository repository;
        LiveData<LYHGetMyPayLeftAmountResponse> leftAmount;
        LiveData<LYHWithdrawPayMoneyResponse> withdrawResult;


        public WithDrawViewModel(Application mApplication, WithdrawRepository mRepository) {
                super(mApplication);
                repository = mRepository;
        }


        public LiveData<LYHGetMyPayLeftAmountResponse> getLeft() {
                // A fresh LiveData on every call, replacing the previous leftAmount.
                leftAmount = repository.getAccountDetail();
                return leftAmount;
        }

        public LiveData<LYHWithdrawPayMoneyResponse> withdraw(float num) {

                // The amount is multiplied by 100 before it reaches the repository, so 12.5
                // becomes 1250.0. Float arithmetic can leave small errors here, such as 0.1 giving
                // about 10.0000001.
                withdrawResult = repository.withdraw(100.0F * num);

                return withdrawResult;
        }

        public static class Factory extends ViewModelProvider.NewInstanceFactory {

                @NonNull
                private final Application application;

                private final WithdrawRepository repository;

                public Factory(@NonNull Application application) {
                        this.application = application;
                        // Every factory shares the one repository that getInstance returns.
                        repository = WithdrawRepository.getInstance();
                }

                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new WithDrawViewModel(application, repository);
                }
        }
}
