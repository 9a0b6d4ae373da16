package service

/** The users repository under the name the Talk injector uses (TalkComponent.createStorage). */
typealias ApiService = repository.UserRepositoryImpl
