/*
 * Saves the given data request as an entry in the repository when invoked.
 */
package unnamed

class RequestSender(private val repository: AppStateRepository, private val request: DataRequest) {
        suspend operator fun invoke() {
            repository.saveEntry(request)
        }
    }
