package com.example.nto.config;

import com.example.nto.model.entity.Employee;
import com.example.nto.repository.EmployeeRepository;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;

@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class SecurityConfig {

    /**
     * Encodes the passwords of added employees and checks those of logins.
     */
    @Bean
    public PasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }

    /**
     * Loads the employee by login with the authority ROLE_ plus the role. A banned employee still
     * logs in; the service refuses their visits.
     */
    @Bean
    public UserDetailsService userDetailsService(final EmployeeRepository employeeRepository) {
        return login -> {
            Employee employee = employeeRepository.findEmployeeByLogin(login);
            if (employee == null) {
                throw new UsernameNotFoundException(login);
            }
            return User.withUsername(employee.getLogin())
                    .password(employee.getPassword())
                    .authorities("ROLE_" + employee.getRole())
                    .build();
        };
    }

    /**
     * HTTP Basic on every /api request; CSRF is off, as the API is called with JSON, not forms.
     */
    @Bean
    public SecurityFilterChain securityFilterChain(final HttpSecurity http) throws Exception {
        return http.csrf().disable()
                .authorizeRequests().antMatchers("/api/**").authenticated()
                .and().httpBasic()
                .and().build();
    }
}
